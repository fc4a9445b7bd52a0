package com.obleza.a21daycompletereboot;

// a water tracker entry (row) of the GetLean SQLite db

public class WaterTracker {
    //wo = workout
    //private variables

    private int id;
    private String wo_program;
    private String user_name;
    private int user_cycle;
    private int wo_day;
    private double total_cups;

    // empty constructor
    public WaterTracker() {

    }

    // constructor
    public WaterTracker(String program, String userName, int userCycle, int woDay, double totalCups) {
        this.wo_program = program;
        this.user_name = userName;
        this.user_cycle = userCycle;
        this.wo_day = woDay;
        this.total_cups = totalCups;
    }

    // getting the id
    public int getId() {
        return this.id;
    }

    // setting the id
    public void setId(int id) {
        this.id = id;
    }

    // getting the program
    public String getWo_program() {
        return this.wo_program;
    }

    // getting the user name
    public String getUser_name() {
        return this.user_name;
    }

    // getting the cycle
    public int getUser_cycle() {
        return this.user_cycle;
    }

    // setting the cycle
    public void setUser_cycle(int userCycle) {
        this.user_cycle = userCycle;
    }

    // getting the day
    public int getWo_day() {
        return this.wo_day;
    }

    // setting the wo_day
    public void setWo_day(int woDay) {
        this.wo_day = woDay;
    }

    // getting the total cups
    public double getTotal_cups() {
        return this.total_cups;
    }

    // setting the total cups
    public void setTotal_cups(double totalCups) {
        this.total_cups = totalCups;
    }

    @Override
    public String toString() {
        return "";
    }
}
