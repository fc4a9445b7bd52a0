/*
 * Holds one grocery list entry: its list id, user name, item text and a completion flag stored as
 * an int, each reachable through a getter and a setter.
 */
package com.obleza.a21daycompletereboot;

public class GroceryList {
    /**
     * list_item_complete is an int rather than a boolean, so the callers decide which values mean
     * done.
     */
    private int id, list_id, list_item_complete;
    private String user_name, list_item, list_note;

    /**
     * Leaves the ids and the flag at 0 and the strings null, for filling through the setters.
     */
    public GroceryList() {

    }

    // constructor
    public GroceryList(int id, int list_id, String user_name, String list_item,
                       int list_item_complete) {
        // Unlike the meal and food classes here, this constructor takes the id directly, so no
        // setId call is needed afterwards.
        this.id = id;
        this.list_id = list_id;
        this.user_name = user_name;
        this.list_item = list_item;
        this.list_item_complete = list_item_complete;
    }


    // getId
    public int getId(){
        return id;
    }

    // getList_id
    public int getList_id(){
        return list_id;
    }

    // getUser_name
    public String getUser_name(){
        return user_name;
    }

    // getList_item
    public String getList_item(){
        return list_item;
    }

    // getList_item_complete
    public int getList_item_complete(){
        return list_item_complete;
    }

    // setId()
    public void setId(int id){
        this.id = id;
    }

    //setList_id()
    public void setList_id(int list_id) {
        this.list_id = list_id;
    }
    //setUser_name()
    public void setUser_name(String user_name){
        this.user_name = user_name;
    }
    //setList_item()
    public void setList_item(String list_item){
        this.list_item = list_item;
    }
    //setList_item_complete()
    public void setList_item_complete(int list_item_complete){
        this.list_item_complete = list_item_complete;
    }

    // toString()
    public String toString(){
        return "";
    }
}
