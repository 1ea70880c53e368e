package cn.melrovel.teacherapp.module.enroll.manager;

import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;

/**
 * Holds the poster being made from a template in one shared instance: the template's detail, and
 * the campus name, description, QR code and poster picture the set-up screens fill in.
 * createPoster reads them all; clear drops the draft.
 */
public class PosterSetDataManager {
    private static PosterSetDataManager manager;
    /**
     * 模版详情
     */
    PosterDetailBean templateDetailBean;
    /**
     * 园所名称
     */
    String campusName;
    /**
     * 描述
     */
    String description;
    /**
     * 二维码图片
     */
    String code2DUrl;
    /**
     * 海报图片
     */
    String posterUrl;

    private PosterSetDataManager() {
    }

    public static PosterSetDataManager getInstance() {
        if (manager == null) {
            synchronized (PosterSetDataManager.class) {
                if (manager == null) {
                    manager = new PosterSetDataManager();
                }
            }
        }
        return manager;
    }

    public void clear() {
        manager = null;
    }

    public PosterDetailBean getTemplateDetailBean() {
        return templateDetailBean;
    }

    public void setTemplateDetailBean(PosterDetailBean templateDetailBean) {
        this.templateDetailBean = templateDetailBean;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode2DUrl() {
        return code2DUrl;
    }

    public void setCode2DUrl(String code2DUrl) {
        this.code2DUrl = code2DUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
