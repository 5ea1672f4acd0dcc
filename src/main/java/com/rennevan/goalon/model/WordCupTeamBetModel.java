/*
 * Plain data holder with no behaviour, filled and read through its setters and getters. teamAmount
 * and uid are longs while betAmount is a double, so only betAmount can hold a fractional value,
 * and the two amounts cannot be mixed without a conversion.
 */
package com.rennevan.goalon.model;

/**
 * A bet on a team of the simulate cup, pushed by the socket to every player.
 */
public class WordCupTeamBetModel {

    private int teamId;
    private long teamAmount;
    private double betAmount;
    private long uid;
    private int betLevel;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public long getTeamAmount() {
        return teamAmount;
    }

    public void setTeamAmount(long teamAmount) {
        this.teamAmount = teamAmount;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getBetLevel() {
        return betLevel;
    }

    public void setBetLevel(int betLevel) {
        this.betLevel = betLevel;
    }
}
