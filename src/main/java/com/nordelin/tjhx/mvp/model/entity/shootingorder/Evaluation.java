/*
 * Holds one evaluation as plain fields with matching getters and setters: its time as an unparsed
 * string, an int star rating, a text form of that rating, and the content. No checks are done, so
 * the rating takes any int and evaluationStarRatingDesc is never derived from
 * evaluationStarRating; callers must set both.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class Evaluation {
    private String evaluationTime;
    private int    evaluationStarRating;
    private String evaluationStarRatingDesc;
    private String evaluationContent;

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public int getEvaluationStarRating() {
        return evaluationStarRating;
    }

    public void setEvaluationStarRating(int evaluationStarRating) {
        this.evaluationStarRating = evaluationStarRating;
    }

    public String getEvaluationStarRatingDesc() {
        return evaluationStarRatingDesc;
    }

    public void setEvaluationStarRatingDesc(String evaluationStarRatingDesc) {
        this.evaluationStarRatingDesc = evaluationStarRatingDesc;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
}
