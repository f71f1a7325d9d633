/*
 * A Serializable five-field supply record; unset fields are null.
 */
package com.fenrivo.ownerservice.model;

public class OwnerSupplyListDataBean implements java.io.Serializable {

    public String supplyName;

    public String uid;

    public String id;

    public String workPlace;

    public String supplyMobile;
}
