/*
 * Holds the same match-events message as MatchCasesModel, field for field, except that each case's
 * detail is parsed into players, a ball position and a reason. The top level carries cmd, matchId,
 * update, noUpdate and condition, plus a CasesBeanX whose inner cases list holds CasesBean
 * entries. Each CasesBean can point to one related case through relatedCaseId and relatedCaseType.
 * Each case also owns one DetailBean made of two PlayerPrimaryBean slots, a BallPositionBean and a
 * CaseReasonBean. Nothing here fetches data; instances come from parsing or the setters.
 */
package com.rennevan.goalon.model;

import java.util.List;

public class MatchInfoCaseModel {

    private int cmd;
    private int matchId;
    /**
     * cases is an object wrapping matchId and the list, so entries are reached through
     * getCases().getCases(); either level is null when its key is missing.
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
            /**
             * relatedCaseId and relatedCaseType stay 0 when absent, which is how a case with no
             * linked case reads.
             */
            private int relatedCaseId;
            private int relatedCaseType;
            /**
             * detail may be null when a case's JSON has no detail object, and each of its four
             * parts may be null too. Callers must check every level before reading a name, a zone
             * or a reason.
             */
            private DetailBean detail;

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

            public static class DetailBean {

                /**
                 * Both player slots use PlayerPrimaryBean, so the secondary player is read with
                 * the same playerId and playerName keys as the primary.
                 */
                private PlayerPrimaryBean playerPrimary;
                private PlayerPrimaryBean playerSecondary;

                private BallPositionBean ballPosition;
                /**
                 * caseReason is an object here that wraps a string of the same name, read as
                 * getCaseReason().getCaseReason().
                 */
                private CaseReasonBean caseReason;

                public PlayerPrimaryBean getPlayerPrimary() {
                    return playerPrimary;
                }

                public void setPlayerPrimary(PlayerPrimaryBean playerPrimary) {
                    this.playerPrimary = playerPrimary;
                }

                public PlayerPrimaryBean getPlayerSecondary() {
                    return playerSecondary;
                }

                public void setPlayerSecondary(PlayerPrimaryBean playerSecondary) {
                    this.playerSecondary = playerSecondary;
                }

                public BallPositionBean getBallPosition() {
                    return ballPosition;
                }

                public void setBallPosition(BallPositionBean ballPosition) {
                    this.ballPosition = ballPosition;
                }

                public CaseReasonBean getCaseReason() {
                    return caseReason;
                }

                public void setCaseReason(CaseReasonBean caseReason) {
                    this.caseReason = caseReason;
                }

                /**
                 * playerId stays 0 and playerName null when the player object lacks those keys.
                 */
                public static class PlayerPrimaryBean {

                    private int playerId;
                    private String playerName;

                    public int getPlayerId() {
                        return playerId;
                    }

                    public void setPlayerId(int playerId) {
                        this.playerId = playerId;
                    }

                    public String getPlayerName() {
                        return playerName;
                    }

                    public void setPlayerName(String playerName) {
                        this.playerName = playerName;
                    }
                }

                public static class CaseReasonBean {

                    private String caseReason;

                    public String getCaseReason() {
                        return caseReason;
                    }

                    public void setCaseReason(String caseReason) {
                        this.caseReason = caseReason;
                    }
                }

                /**
                 * zoneType is kept as a raw string; no set of allowed values is checked here.
                 */
                public static class BallPositionBean {

                    private String zoneType;

                    public String getZoneType() {
                        return zoneType;
                    }

                    public void setZoneType(String zoneType) {
                        this.zoneType = zoneType;
                    }

                }
            }
        }
    }
}
