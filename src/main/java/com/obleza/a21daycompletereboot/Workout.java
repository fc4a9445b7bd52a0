/*
 * Holds one workout entry in memory: a program string, the user's name and cycle, a day number, a
 * title, notes and an integer done flag. Values arrive through the seven-argument constructor or
 * the setters and are read back through the getters. toString joins the title and done flag.
 */
package com.obleza.a21daycompletereboot;

public class Workout {

    /**
     * Not set by either constructor, so it stays 0 until setId is called.
     */
    private int id;
    private String wo_program;
    private String user_name;     //user_name
    private int user_cycle;       //user_cycle
    private int wo_day;
    private String wo_title;
    private String wo_notes;
    /**
     * Kept as an int rather than a boolean; toString prints it as a number.
     */
    private int wo_done;

    //constructors

    public Workout(){

    }

    /**
     * Fills every field except id, in the same order as the field list.
     */
    public Workout(String woprogram, String user_name, int user_cycle, int woday, String wo_title, String wo_notes, int wo_done) {

        this.wo_program = woprogram;
        this.user_name = user_name;  // user_name
        this.user_cycle = user_cycle; // user_cycle
        this.wo_day = woday;
        this.wo_title = wo_title; // is a STRING
        this.wo_notes = wo_notes;
        this.wo_done = wo_done;
    }

    //accessors
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWo_program() {
        return wo_program;
    }

    public void setWo_program(String woprogram) {
        this.wo_program = woprogram;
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

    public String getWo_title() { return wo_title; }

    public void setWo_title(String wo_title) { this.wo_title = wo_title; }

    public String getWo_notes() {
        return wo_notes;
    }

    public void setWo_notes(String wo_notes) { this.wo_notes = wo_notes; }

    //to string
    @Override
    public String toString() {
        // Joins the title and done flag with a space, e.g. title "Legs" and done 1 give "Legs 1";
        // a null title prints as "null".
        return wo_title + " " + wo_done;
    }

    public int getWo_done() {
        return wo_done;
    }

    public void setWo_done(int wo_done) {
        this.wo_done = wo_done;
    }
}
