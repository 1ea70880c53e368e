/*
 * Holds one student's level result for a single norm: the norm and level ids and names, a score
 * and a summary. Values are set and read back unchanged, with ints defaulting to 0 and strings to
 * null.
 */
package cn.melrovel.teacherapp.model;

public class EvaluationLastLevelBean {

    private String summary;
    private int score;
    private int stuId;
    /**
     * dicLevelId and dicLevelName are separate fields, so setting one does not update the other,
     * and the same holds for the norm pair.
     */
    private int dicLevelId;
    private String dicNormName;
    private String dicLevelName;
    private int dicNormId;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setDicLevelId(int dicLevelId) {
        this.dicLevelId = dicLevelId;
    }

    public void setDicNormName(String dicNormName) {
        this.dicNormName = dicNormName;
    }

    public void setDicLevelName(String dicLevelName) {
        this.dicLevelName = dicLevelName;
    }

    public void setDicNormId(int dicNormId) {
        this.dicNormId = dicNormId;
    }

    public String getSummary() {
        return summary;
    }

    public int getScore() {
        return score;
    }

    public int getStuId() {
        return stuId;
    }

    public int getDicLevelId() {
        return dicLevelId;
    }

    public String getDicNormName() {
        return dicNormName;
    }

    public String getDicLevelName() {
        return dicLevelName;
    }

    public int getDicNormId() {
        return dicNormId;
    }
}
