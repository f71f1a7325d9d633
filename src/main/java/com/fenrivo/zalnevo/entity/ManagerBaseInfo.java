package com.fenrivo.zalnevo.entity;

import java.io.Serializable;

/**
 * 管家（经纪人）基本信息。
 */
public class ManagerBaseInfo implements Serializable {

    private int employeeId;
    private String name;
    private String mobile;

    public int getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
