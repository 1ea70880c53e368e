/*
 * Models a three-level tree of domains holding norms, and norms holding levels, all as
 * Serializable non-static inner classes. Besides its data, each of the three classes carries a
 * boolean selection flag that defaults to false and changes only through its setter. Because the
 * inner classes keep a hidden reference to their enclosing instance, serializing an entry also
 * serializes the objects it is nested in.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class DomainBean implements Serializable {

    /**
     * Creating one needs an existing DomainBean, as in bean.new DicDomainListEntity(); its
     * selection flag is isDirSelect, read and written through getDirSelect and setDirSelect.
     */
    public class DicDomainListEntity implements Serializable {
        /**
         * A norm entry within a domain; it needs a DicDomainListEntity to be constructed and holds
         * its own list of levels.
         */
        public class DicNormListEntity implements Serializable {
            private String dicNormUrl;
            /**
             * The innermost level; its score and summary are stored as given, and its ids are not
             * checked against the enclosing norm.
             */
            public class DicLevelListEntity implements Serializable {
                private int dicLevelId;
                private String summary;
                private String dicLevelName;
                private int score;

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setDicLevelId(int dicLevelId) {
                    this.dicLevelId = dicLevelId;
                }

                public void setDicLevelName(String dicLevelName) {
                    this.dicLevelName = dicLevelName;
                }

                public String getSummary() {
                    return summary;
                }

                public int getScore() {
                    return score;
                }

                public int getDicLevelId() {
                    return dicLevelId;
                }

                public String getDicLevelName() {
                    return dicLevelName;
                }

                /**
                 * The level's selection flag is the field isLevelSelect, but its accessors are
                 * named getIndexSelect and setIndexSelect, so a search by field name will not find
                 * them.
                 */
                private boolean isLevelSelect;

                public boolean getIndexSelect() {
                    return isLevelSelect;
                }

                public void setIndexSelect(boolean isLevelSelect) {
                    this.isLevelSelect = isLevelSelect;
                }
            }

            public boolean getDirSelect() {
                return isIndexSelect;
            }

            public void setDirSelect(boolean isIndexSelect) {
                this.isIndexSelect = isIndexSelect;
            }

            /**
             * The norm's flag is isIndexSelect, reached through getDirSelect and setDirSelect, the
             * same accessor names the domain uses for its own isDirSelect.
             */
            private boolean isIndexSelect;

            public void setDicNormUrl(String dicNormUrl) {
                this.dicNormUrl = dicNormUrl;
            }

            public void setDicLevelList(List<DicLevelListEntity> dicLevelList) {
                this.dicLevelList = dicLevelList;
            }

            public void setDicNormName(String dicNormName) {
                this.dicNormName = dicNormName;
            }

            public void setDicNormId(int dicNormId) {
                this.dicNormId = dicNormId;
            }

            public String getDicNormUrl() {
                return dicNormUrl;
            }

            public List<DicLevelListEntity> getDicLevelList() {
                return dicLevelList;
            }

            public String getDicNormName() {
                return dicNormName;
            }

            public int getDicNormId() {
                return dicNormId;
            }

            private String dicNormName;
            /**
             * dicLevelList is null until setDicLevelList is called, and the list is kept by
             * reference, not copied.
             */
            private List<DicLevelListEntity> dicLevelList;
            private int dicNormId;



        }

        private int dicDomainId;

        public boolean getDirSelect() {
            return isDirSelect;
        }

        public void setDirSelect(boolean isDirSelect) {
            this.isDirSelect = isDirSelect;
        }

        private boolean isDirSelect;

        private List<DicNormListEntity> dicNormList;
        private String dicDomainName;

        public void setDicNormList(List<DicNormListEntity> dicNormList) {
            this.dicNormList = dicNormList;
        }

        public void setDicDomainId(int dicDomainId) {
            this.dicDomainId = dicDomainId;
        }

        public void setDicDomainName(String dicDomainName) {
            this.dicDomainName = dicDomainName;
        }

        public List<DicNormListEntity> getDicNormList() {
            return dicNormList;
        }

        public int getDicDomainId() {
            return dicDomainId;
        }

        public String getDicDomainName() {
            return dicDomainName;
        }
    }

    private List<DicDomainListEntity> dicDomainList;

    public void setDicDomainList(List<DicDomainListEntity> dicDomainList) {
        this.dicDomainList = dicDomainList;
    }

    public List<DicDomainListEntity> getDicDomainList() {
        return dicDomainList;
    }
}
