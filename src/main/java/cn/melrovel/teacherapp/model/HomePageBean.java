/*
 * A home page result with three sections: carousel entries, a list of modules and a
 * recommended-subjects entry. Every class has getters only, so values come from whatever fills the
 * private fields directly. Any section missing from the data is null when read.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getPageModel (kapagemodule/v1.0/list), getHomePageListData (enrol/getActivityList).
 */
public class HomePageBean implements Serializable {
    /**
     * The carousel entries sit inside a wrapper object, unlike fourModules, which is a bare list.
     * Reading them takes two null checks: one on getCarousels(), then one on getDatas().
     */
    private CarouselsBean carousels;
    private List<FourModulesBean> fourModules;
    private RecommendSubjectsBean recommendSubjects;

    public CarouselsBean getCarousels() {
        return carousels;
    }

    public List<FourModulesBean> getFourModules() {
        return fourModules;
    }

    public RecommendSubjectsBean getRecommendSubjects() {
        return recommendSubjects;
    }

    public static class CarouselsBean implements Serializable {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean implements Serializable {
            /**
             * An int kept exactly as received. How it selects a target is decided by callers, not
             * here.
             */
            private int contentJumpType;
            private String imageUrl;
            private String linkUrl;
            private String source;
            /**
             * sourceId and sourcePId are separate strings, with no link between them in this
             * class.
             */
            private String sourceId;
            private String sourcePId;

            public int getContentJumpType() {
                return contentJumpType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getSource() {
                return source;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getSourcePId() {
                return sourcePId;
            }
        }
    }

    public static class FourModulesBean implements Serializable {
        /**
         * This id is a string, while RecommendSubjectsBean's id is an int.
         */
        private String id;
        private int moduleContentType;
        private int moduleJumpType;
        private String sourceId;
        private String title;

        public String getId() {
            return id;
        }

        public int getModuleContentType() {
            return moduleContentType;
        }

        public int getModuleJumpType() {
            return moduleJumpType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class RecommendSubjectsBean implements Serializable {
        /**
         * The recommended-subjects section carries only this id.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
