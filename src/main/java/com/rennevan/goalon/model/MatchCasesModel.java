/*
 * Holds one match-events message parsed from JSON. The top level carries a command, a match id,
 * update, noUpdate and condition values, and a CasesBeanX that wraps a second match id and a list
 * of CasesBean. Each CasesBean carries an id, a type, a time, a minute and an optional link to a
 * related case. The class does not extend BaseModel and has no request method, so instances come
 * only from parsing or the setters.
 */
package com.rennevan.goalon.model;

import java.util.List;

public class MatchCasesModel {

    private int cmd;
    private int matchId;
    /**
     * The cases key holds an object, not an array; the list itself sits one level down under the
     * same name, reached as getCases().getCases().
     */
    private CasesBeanX cases;
    private int update;
    private int noUpdate;
    private String condition;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public CasesBeanX getCases() {
        return cases;
    }

    public void setCases(CasesBeanX cases) {
        this.cases = cases;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getNoUpdate() {
        return noUpdate;
    }

    public void setNoUpdate(int noUpdate) {
        this.noUpdate = noUpdate;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public static class CasesBeanX {

        private int matchId;
        private List<CasesBean> cases;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public List<CasesBean> getCases() {
            return cases;
        }

        public void setCases(List<CasesBean> cases) {
            this.cases = cases;
        }

        public static class CasesBean {

            private int caseId;
            private int caseType;
            /**
             * caseTime is a long, so values beyond int range fit, unlike caseMinutes.
             */
            private long caseTime;
            private int caseMinutes;
            private DetailBean detail;

            /**
             * Both fields stay 0 when the JSON omits them, so 0 is what an unlinked case reads as.
             */
            private int relatedCaseId;
            private int relatedCaseType;

            public int getCaseId() {
                return caseId;
            }

            public void setCaseId(int caseId) {
                this.caseId = caseId;
            }

            public int getCaseType() {
                return caseType;
            }

            public void setCaseType(int caseType) {
                this.caseType = caseType;
            }

            public long getCaseTime() {
                return caseTime;
            }

            public void setCaseTime(long caseTime) {
                this.caseTime = caseTime;
            }

            public int getCaseMinutes() {
                return caseMinutes;
            }

            public void setCaseMinutes(int caseMinutes) {
                this.caseMinutes = caseMinutes;
            }

            public int getRelatedCaseId() {
                return relatedCaseId;
            }

            public void setRelatedCaseId(int relatedCaseId) {
                this.relatedCaseId = relatedCaseId;
            }

            public int getRelatedCaseType() {
                return relatedCaseType;
            }

            public void setRelatedCaseType(int relatedCaseType) {
                this.relatedCaseType = relatedCaseType;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            /**
             * DetailBean declares no fields, so nothing inside a case's detail object can be read
             * back from this class. A parser leaves only an empty instance, or null when detail is
             * absent.
             */
            public static class DetailBean {
            }
        }
    }
}
