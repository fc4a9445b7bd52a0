/*
 * Holds one body-measurement record linked to a workout day of a program, for a given user and
 * cycle. The long constructor fills every field except id, which is set afterwards through setId.
 * After construction only id, weight and notes can be changed, and every other field is read-only
 * through its getter. program_name has no getter and is read only by toString.
 */
package com.obleza.a21daycompletereboot;

/**
 * Plain data holder with no validation, so any value passed in, including negative sizes or null
 * strings, is stored as given.
 */
public class Measurements {
    private int id;         //workout PK
    private String program;     //workout program table name

    /**
     * The user the record belongs to, set only through the long constructor.
     */
    private String user_name;

    /**
     * Cycle number of the user, kept alongside user_name so records from different cycles can be
     * told apart.
     */
    private int user_cycle;
    private String program_name;

    private String wo_day_name;
    private int nbr_wos;
    private int wo_day_nbr;
    private int wo_day;   //The day #
    private int wo1_done;
    private String wo1_time;
    private String wo1_ampm;  //AM/PM
    private int wo_date_month;      //workout date "M"
    private int wo_date_day;        //workout date "D"
    private int wo_date_year;       //workout date "Y"
    private double weight;          //Weight (lbs)
    private double chest;           //Chest (ins)

    //Arms
    private double bicep_l;         //(ins)
    private double bicep_r;         //(ins)
    private double waist;           //(ins)
    private double hips;            //(ins)

    //Thighs
    private double thigh_l;         //(ins)
    private double thigh_r;         //(ins)
    private double calf_l;          //(ins)
    private double calf_r;          //(ins)
    private double body_fat;        //(%)
    /**
     * Stored exactly as passed to the constructor; this class never sums the other measurements
     * itself.
     */
    private double total_inches;    //added inches for comparison of progress (ins)
    private double neck;            //(ins)
    private String notes;

    /**
     * Leaves every numeric field at 0 or 0.0 and every String field null until values are set.
     */
    public Measurements() {
    }

    /**
     * Parameters are assigned in the order listed and many neighbouring ones share a type (for
     * example twelve doubles in a row from weight to neck), so two swapped arguments still compile
     * and silently land in the wrong fields. Note that id is not a parameter and stays 0.
     */
    public Measurements(String program,
                        String user_name,
                        int user_cycle,
                        String program_name,
                        String wo_day_name,
                        int nbr_wos,
                        int wo_day_nbr,
                        int wo_day,
                        int wo1_done,
                        String wo1time,
                        String wo1ampm,
                        int wo_dateMonth,
                        int wo_dateDay,
                        int wo_dateYear,
                        double weight,
                        double chest,
                        double bicepL,
                        double bicepR,
                        double waist,
                        double hips,
                        double thighL,
                        double thighR,
                        double calfL,
                        double calfR,
                        double bodyFat,
                        double totalInches,
                        double theNeck,
                        String notes) {

        this.program = program;
        this.user_name = user_name;
        this.user_cycle = user_cycle;
        this.program_name = program_name;
        this.wo_day_name = wo_day_name;
        this.nbr_wos = nbr_wos;
        this.wo_day_nbr = wo_day_nbr;
        this.wo_day = wo_day;
        this.wo1_done = wo1_done;
        this.wo1_time = wo1time;
        this.wo1_ampm = wo1ampm;
        this.wo_date_month = wo_dateMonth;
        this.wo_date_day = wo_dateDay;
        this.wo_date_year = wo_dateYear;
        this.weight = weight;
        this.chest = chest;
        this.bicep_l = bicepL;
        this.bicep_r = bicepR;
        this.waist = waist;
        this.hips = hips;
        this.thigh_l = thighL;
        this.thigh_r = thighR;
        this.calf_l = calfL;
        this.calf_r = calfR;
        this.body_fat = bodyFat;
        this.total_inches = totalInches;
        this.neck = theNeck;
        this.notes = notes;
    }

    /**
     * Returns 0 until setId is called, since neither constructor assigns id.
     */
    public int getId() {
        return id;
    }

    /**
     * The only way to give a record its key after it is built with either constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getProgram() { return program; }

    public String getUser_name() { return user_name; }

    public int getUser_cycle() { return user_cycle; }

    public String getWo_day_name() { return wo_day_name; }

    public int getNbr_wos() { return nbr_wos; }

    public int getWo_day_nbr() { return wo_day_nbr; }

    public int getWo_day() { return wo_day; }   //The day #

    public int getWo1_done() { return wo1_done; }

    public String getWo1_time() { return wo1_time; }

    public String getWo1_ampm() { return wo1_ampm; }  //AM/PM

    public int getWo_date_month() { return wo_date_month; }      //workout date "M"

    public int getWo_date_day() { return wo_date_day; }         //workout date "D"

    public int getWo_date_year() { return wo_date_year; }       //workout date "Y"

    public double getWeight() { return weight; }          //Weight (lbs)

    /**
     * One of only three setters, so weight can be corrected without rebuilding the record.
     */
    public void setWeight(double weight) { this.weight = weight; }          //Weight (lbs)

    public double getChest() { return chest; }           //Chest (ins)

    public double getBicepL() { return bicep_l; }

    public double getBicepR() { return bicep_r; }

    public double getWaist() { return waist; }

    public double getHips() { return hips; }

    public double getThighL() { return thigh_l; }

    public double getThighR() { return thigh_r; }

    public double getCalfL() { return calf_l; }

    public double getCalfR() { return calf_r; }

    /**
     * Returns body_fat, the percentage passed in as bodyFat.
     */
    public double getBodyfat() { return body_fat; }

    public double getTotalInches() { return total_inches; }    //added inches for comparison of progress (ins)

    public double getNeck() { return neck; }            //(ins)

    public String getNotes() {return notes;}

    /**
     * Replaces the note text; null is stored as given.
     */
    public void setNotes(String notes) {this.notes = notes;}


    @Override
    public String toString() {
        // For example program_name "X" and wo_day 3 give "M X - Day 3". On an object from the
        // no-arg constructor this gives "M null - Day 0".
        return "M " + program_name + " - Day " + wo_day;
    }

}
