/*
 * Holds one weight entry in memory: a program string, the user's name and cycle, a day number, two
 * integer parts weight_lb and weight_dec, and a month, day and year. It is filled either through
 * the nine-argument constructor or through the setters, and read back through the getters. id is
 * kept apart from the other values and is only assigned through setId.
 */
package com.obleza.a21daycompletereboot;

public class Weight {

    /**
     * Not set by either constructor, so it stays 0 until setId is called.
     */
    private int id;
    private String wo_program;
    private String user_name;          //user_name
    private int user_cycle;            //user_cycle
    private int wo_day;
    /**
     * The weight is split across this field and weight_dec as two separate ints; no arithmetic
     * joins them here.
     */
    private int weight_lb;
    private int weight_dec;
    private int wo_date_month;
    private int wo_date_day;
    private int wo_date_year;


    //constructors

    public Weight(){

    }

    /**
     * Fills every field except id, with arguments in the same order as the field list, e.g.
     * (program, name, 1, 5, 180, 4, 3, 12, 2024).
     */
    public Weight(String woprogram, String user_name, int user_cycle, int woday, int weight_lb, int weight_dec, int wo_date_month, int wo_date_day, int wo_date_year) {

        this.wo_program = woprogram;
        this.user_name = user_name;  // user_name
        this.user_cycle = user_cycle; // user_cycle
        this.wo_day = woday;
        this.weight_lb = weight_lb;
        this.weight_dec = weight_dec;
        this.wo_date_month = wo_date_month;
        this.wo_date_day = wo_date_day;
        this.wo_date_year = wo_date_year;

    }

    //accessors
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * wo_program has a getter but no setter, so only the nine-argument constructor can set it;
     * after the no-argument constructor it stays null.
     */
    public String getWo_program() {
        return wo_program;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_cycle() {
        return user_cycle;
    }

    public void setUser_cycle(int user_cycle) {
        this.user_cycle = user_cycle;
    }

    public int getWo_day() {
        return wo_day;
    }

    public void setWo_day(int wo_day) {
        this.wo_day = wo_day;
    }

    public int getWeight_lb() {
        return weight_lb;
    }

    public void setWeight_lb(int weight_lb) {
        this.weight_lb = weight_lb;
    }

    public int getWeight_dec() {
        return weight_dec;
    }

    public void setWeight_dec(int weight_dec) {
        this.weight_dec = weight_dec;
    }

    public int getWo_date_month() {
        return wo_date_month;
    }

    public void setWo_date_month(int wo_date_month) {
        this.wo_date_month = wo_date_month;
    }

    public int getWo_date_day() {
        return wo_date_day;
    }

    public void setWo_date_day(int wo_date_day) {
        this.wo_date_day = wo_date_day;
    }

    public int getWo_date_year() {
        return wo_date_year;
    }

    public void setWo_date_year(int wo_date_year) {
        this.wo_date_year = wo_date_year;
    }

    //to string
    @Override
    public String toString() {
        return "";
    }
}
