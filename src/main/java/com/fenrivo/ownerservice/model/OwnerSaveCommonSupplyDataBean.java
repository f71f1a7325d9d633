/*
 * A record with package-private visibility, usable only inside the model package; unset fields are
 * null.
 */
package com.fenrivo.ownerservice.model;

class OwnerSaveCommonSupplyDataBean {

    public String id;

    public String uid;

    public String supplyMobile;

    public String supplyName;

    public String workPlace;
}
