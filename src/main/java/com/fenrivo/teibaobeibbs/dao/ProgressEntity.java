/*
 * Plain mutable holder for ten nullable values: a Long id, Integer Pid and Status, Long Dateline
 * and CreateTime, and five strings. Getters and setters store and return values unchanged, with no
 * checks or conversion. Boxed types let every field be null, and a field that was never set reads
 * back as null.
 */
package com.fenrivo.teibaobeibbs.dao;

public class ProgressEntity {

    private Long id;
    private Integer Pid;
    private String Ordernumber;
    private String Expressnumber;
    private String Company;
    private String Companyen;
    private Long Dateline;
    private String Applysticker;
    private Integer Status;
    private Long CreateTime;

    /**
     * Leaves every field null, for code that fills the object through the setters.
     */
    public ProgressEntity() {
    }

    /**
     * Sets only id; the nine other fields stay null until set.
     */
    public ProgressEntity(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in the order the fields are declared, so a caller that builds this
     * object from stored columns must pass them in exactly this order.
     */
    public ProgressEntity(Long id, Integer Pid, String Ordernumber, String Expressnumber, String Company, String Companyen, Long Dateline, String Applysticker, Integer Status, Long CreateTime) {
        this.id = id;
        this.Pid = Pid;
        this.Ordernumber = Ordernumber;
        this.Expressnumber = Expressnumber;
        this.Company = Company;
        this.Companyen = Companyen;
        this.Dateline = Dateline;
        this.Applysticker = Applysticker;
        this.Status = Status;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPid() {
        return Pid;
    }

    public void setPid(Integer Pid) {
        this.Pid = Pid;
    }

    public String getOrdernumber() {
        return Ordernumber;
    }

    public void setOrdernumber(String Ordernumber) {
        this.Ordernumber = Ordernumber;
    }

    public String getExpressnumber() {
        return Expressnumber;
    }

    public void setExpressnumber(String Expressnumber) {
        this.Expressnumber = Expressnumber;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getCompanyen() {
        return Companyen;
    }

    public void setCompanyen(String Companyen) {
        this.Companyen = Companyen;
    }

    public Long getDateline() {
        return Dateline;
    }

    public void setDateline(Long Dateline) {
        this.Dateline = Dateline;
    }

    public String getApplysticker() {
        return Applysticker;
    }

    public void setApplysticker(String Applysticker) {
        this.Applysticker = Applysticker;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
