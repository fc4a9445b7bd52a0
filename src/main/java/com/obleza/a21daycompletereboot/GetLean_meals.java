/*
 * Carries one meal record: program, user name, cycle, day, meal number, notes and seven double
 * values, each with its own getter and setter. Callers can fill it all at once through the
 * constructor, or field by field after the empty constructor. id can only be given through setId.
 * toString labels the record by program and day alone.
 */
package com.obleza.a21daycompletereboot;

//  GetLean_meals class file
public class GetLean_meals {
    private String wo_program, user_name, meal_notes;
    /**
     * id stays 0 until setId is called, because the constructor does not take it; user_cycle,
     * wo_day and meal_nbr are stored exactly as given, with no range check.
     */
    private int id, user_cycle, wo_day, meal_nbr;
    /**
     * Seven doubles, m1_c1 to m1_c7, in the order they follow meal_notes in the constructor; being
     * doubles, they can hold fractional amounts such as 0.5.
     */
    private double m1_c1, m1_c2, m1_c3, m1_c4, m1_c5, m1_c6, m1_c7;

    /**
     * Leaves strings null and numbers zero, for callers that then fill the record through the
     * setters.
     */
    public GetLean_meals() {

    }

    /**
     * Arguments are stored in the order given, with no validation, so a null program or name stays
     * null and prints as "null" in toString.
     */
    public GetLean_meals(String wo_program, String user_name, int user_cycle,
                         int wo_day, int meal_nbr, String meal_notes, double m1_c1,
                         double m1_c2, double m1_c3, double m1_c4, double m1_c5,
                         double m1_c6, double m1_c7) {
        this.wo_program = wo_program;
        this.user_name = user_name;
        this.user_cycle = user_cycle;
        this.wo_day = wo_day;
        this.meal_nbr = meal_nbr;
        this.meal_notes = meal_notes;
        this.m1_c1 = m1_c1;
        this.m1_c2 = m1_c2;
        this.m1_c3 = m1_c3;
        this.m1_c4 = m1_c4;
        this.m1_c5 = m1_c5;
        this.m1_c6 = m1_c6;
        this.m1_c7 = m1_c7;
    }

    // getId
    public int getId(){
        return id;
    }

    // getProgram
    public String getWo_program() {
        return wo_program;
    }

    // getUser_name
    public String getUser_name() {
        return user_name;
    }

    // getUser_cycle
    public int getUser_cycle() {
        return user_cycle;
    }

    // getWo_day
    public int getWo_day() {
        return wo_day;
    }

    // getMeal_nbr
    public int getMeal_nbr() {
        return meal_nbr;
    }

    // getMeal_notes
    public String getMeal_notes() {
        return meal_notes;
    }

    // getM1_c1
    public double getM1_c1() {
        return m1_c1;
    }

    // getM1_c2
    public double getM1_c2() {
        return m1_c2;
    }

    // getM1_c3
    public double getM1_c3() {
        return m1_c3;
    }

    // getM1_c4
    public double getM1_c4() {
        return m1_c4;
    }

    // getM1_c5
    public double getM1_c5() {
        return m1_c5;
    }

    // getM1_c6
    public double getM1_c6() {
        return m1_c6;
    }

    // getM1_c7
    public double getM1_c7() {
        return m1_c7;
    }

    // setId()
    public void setId(int id){
        this.id = id;
    }

    // setProgram()
    public void setWo_program(String wo_program){
        this.wo_program = wo_program;
    }

    // setUser_name()
    public void setUser_name(String user_name){
        this.user_name = user_name;
    }

    // setUser_cycle()
    public void setUser_cycle(int user_cycle){
        this.user_cycle = user_cycle;
    }

    // setWo_day()
    public void setWo_day(int wo_day){
        this.wo_day = wo_day;
    }

    // setMeal_nbr()
    public void setMeal_nbr(int meal_nbr){
        this.meal_nbr = meal_nbr;
    }

    // setMeal_notes()
    public void setMeal_notes(String meal_notes){
        this.meal_notes = meal_notes;
    }

    // setM1_c1()
    public void setM1_c1(double m1_c1){
        this.m1_c1 = m1_c1;
    }

    // setM1_c2()
    public void setM1_c2(double m1_c2){
        this.m1_c2 = m1_c2;
    }

    // setM1_c3()
    public void setM1_c3(double m1_c3){
        this.m1_c3 = m1_c3;
    }

    // setM1_c4()
    public void setM1_c4(double m1_c4){
        this.m1_c4 = m1_c4;
    }

    // setM1_c5()
    public void setM1_c5(double m1_c5){
        this.m1_c5 = m1_c5;
    }

    // setM1_c6()
    public void setM1_c6(double m1_c6){
        this.m1_c6 = m1_c6;
    }

    // setM1_c7()
    public void setM1_c7(double m1_c7){
        this.m1_c7 = m1_c7;
    }

    // toString()
    public String toString(){

        // Meal number, user, cycle and notes are left out, so two meals of the same program and
        // day print the same: program "program1" and day 5 give "M program1 - Day 5".
        return "M " + this.wo_program + " - Day " + this.wo_day;
    }

}
