/*
 * Carries temporary storage credentials: a key id, a key secret, a security token and an
 * expiration, nested in one credentials object. The class only reads them, and it keeps expiration
 * as text that is never compared with the clock here.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getOssKey (oss/getsts).
 */
public class OssInfoBean implements Serializable {
    private CredentialsBean credentials;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public static class CredentialsBean implements Serializable {
        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
