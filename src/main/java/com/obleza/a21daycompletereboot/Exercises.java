/*
 * Holds one exercise list entry: its id, a default flag, a list id, a user name, the item text and
 * an integer completion flag. The full constructor sets all of these except list_note, and the
 * getters and setters read or replace single fields.
 */
package com.obleza.a21daycompletereboot;

public class Exercises {

    private int id;
    private int default_exercise;
    private int list_id;
    private String list_note;
    private String user_name;
    private String list_item;
    private int list_item_complete;

    //Constructors
    public Exercises() {
    }

    /**
     * list_note is not a parameter, so it stays null after this constructor.
     */
    public Exercises(int id, int default_exercise, int list_id,String user_name, String list_item, int list_item_complete) {
        super();
        this.id = id;
        this.default_exercise = default_exercise;
        this.list_id = list_id;
        this.user_name = user_name;
        this.list_item = list_item;
        this.list_item_complete = list_item_complete;
    }


    //getters
    public int getId() {
        return id;
    }

    public int getDefault_exercise(){
        return default_exercise;
    }

    public int getList_id(){
        return list_id;
    }

    public String getList_item(){
        return list_item;
    }

    public int getList_item_complete(){
        return list_item_complete;
    }

    //setters
    public void setId(int Id) {
        this.id = Id;
    }

    public void setDefault_exercise(int default_exercise){
    this.default_exercise=default_exercise;
    }

    public void setList_id(int list_id){
        this.list_id=list_id;
    }

    public void setList_item(String list_item) {
        this.list_item = list_item;
    }

    public void setList_item_complete(int list_item_complete) {
        this.list_item_complete = list_item_complete;
    }

    @Override
    public String toString() {
        return "";
    }
}
