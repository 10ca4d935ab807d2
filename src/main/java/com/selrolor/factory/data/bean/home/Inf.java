/*
 * Holds an Arr list and a NewArr list side by side; although Arr extends NewArr, each list is set
 * and read independently.
 */
package com.selrolor.factory.data.bean.home;

import java.util.List;

public class Inf {

    private List<Arr> arr;
    private List<NewArr> newArr;
    public void setArr(List<Arr> arr) {
        this.arr = arr;
    }
    public List<Arr> getArr() {
        return arr;
    }

    public void setNewArr(List<NewArr> newArr) {
        this.newArr = newArr;
    }
    public List<NewArr> getNewArr() {
        return newArr;
    }

}
