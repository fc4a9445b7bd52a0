/*
 * Holds one food entry as plain fields that the constructor fills and getters read. Only id has a
 * setter, so it is assigned apart from the other values. toString formats the name, container and
 * serving for display.
 */
package com.obleza.a21daycompletereboot;

//  FoodListDB
public class FoodListDB {
    private String item_program;
    /**
     * id is not a constructor argument and stays 0 until setId is called.
     */
    private int id, item_container, item_C2C, item_serving_calories;
    private String item_group, item_name, item_serving;
    /**
     * Seven integer values, c1 to c7, passed in order as the last constructor arguments and each
     * exposed by its own getter.
     */
    private  int item_c1, item_c2, item_c3, item_c4, item_c5, item_c6, item_c7;

    /**
     * Leaves every string null and every int 0; no setter other than setId exists to fill them
     * later.
     */
    public FoodListDB(){

    }

    public FoodListDB(String item_program, int item_container, String item_group,
                      int item_C2C, String item_name, String item_serving,
                      int item_serving_calories, int item_c1, int item_c2,
                      int item_c3, int item_c4, int item_c5, int item_c6, int item_c7
    ) {
        this.item_program = item_program;
        this.item_container = item_container;
        this.item_group = item_group;
        this.item_C2C = item_C2C;
        this.item_name = item_name;
        this.item_serving = item_serving;
        this.item_serving_calories = item_serving_calories;
        this.item_c1 = item_c1;
        this.item_c2 = item_c2;
        this.item_c3 = item_c3;
        this.item_c4 = item_c4;
        this.item_c5 = item_c5;
        this.item_c6 = item_c6;
        this.item_c7 = item_c7;
    }

    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id = id;
    }

    public String getItem_program(){
        return item_program;
    }

    public int  getItem_container(){
        return item_container;
    }

    public String getItem_group(){
        return item_group;
    }

    public int  getItem_C2C(){
        return item_C2C;
    }

    public String getItem_name(){
        return item_name;
    }

    public String getItem_serving(){
        return item_serving;
    }

    public int getItem_serving_calories(){
        return item_serving_calories;
    }

    public int  getItem_c1(){
        return item_c1;
    }
    public int  getItem_c2(){
        return item_c2;
    }
    public int  getItem_c3(){
        return item_c3;
    }
    public int  getItem_c4(){
        return item_c4;
    }
    public int  getItem_c5(){
        return item_c5;
    }
    public int  getItem_c6(){
        return item_c6;
    }
    public int  getItem_c7(){
        return item_c7;
    }


    /**
     * Whatever item_C2C holds, the result is the name, a space, the container number, a line
     * break, then "Srvg" joined directly to the serving: name "Apple", container 3 and serving "1
     * cup" give "Apple 3" and then "Srvg1 cup".
     */
    public String toString(){
        String c2cServing;
        if(this.item_C2C == 1){
            c2cServing = this.item_name + " " + this.item_container + "\nSrvg" + this.item_serving;
        }else{
            c2cServing = this.item_name + " " + this.item_container + "\nSrvg" + this.item_serving;
        }

        return c2cServing;
    }

}
