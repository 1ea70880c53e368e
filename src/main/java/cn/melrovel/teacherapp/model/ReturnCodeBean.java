/*
 * Named integer result codes, each described by its own comment, for use in place of raw numbers;
 * SUCCESS is 0 and the failure codes run from 20003 to 20015, declared out of numeric order.
 */
package cn.melrovel.teacherapp.model;

public class ReturnCodeBean {

    /**
     * 成功
     */
    public final static int SUCCESS = 0;

    /**
     * 手机号超过限制
     */
    public final static int SMS_CODE_OVER_OUNT = 20003;

    /**
     * 验证码错误
     */
    public final static int ERROR_SECURITY_CODE = 20008;

    /**
     * 账号或者密码错误
     */
    public final static int ACCOUNT_OR_PASSWORD_FAIL = 20012;

    /**
     * 短信发送失败
     */
    public final static int SECURITY_CODE_SEND_FAIL = 20013;

    /**
     * 验证码验证失败
     */
    public final static int SMS_EQUALS_FALSE = 20015;

    /**
     * 用户不存在
     */
    public final static int USER_NOT_EXIST = 20006;

}
