/*
 * Pairs one resume-detail string with the time it was stored; dbCreateTime stays 0 until the
 * constructor or setter sets it.
 */
package com.fenrivo.cehomemodel.entity.greendao;

//发布人才
public class JobResumeEntity {
	
	private String jobresuemdetail;
	
	private long dbCreateTime=0;//插入数据库时间
	public long getDbCreateTime() {
		return dbCreateTime;
	}
	public void setDbCreateTime(long dbCreateTime) {
		this.dbCreateTime = dbCreateTime;
	}

	public String getJobresuemdetail() {
		return jobresuemdetail;
	}
	public void setJobresuemdetail(String jobresuemdetail) {
		this.jobresuemdetail = jobresuemdetail;
	}
	/**
	 * Takes the detail text first and the time second; nothing is validated, so null is kept as
	 * given.
	 */
	public JobResumeEntity(String jobresuemdetail,long dbCreateTime) {
		super();
		this.jobresuemdetail = jobresuemdetail;
		this.dbCreateTime = dbCreateTime;
	}
	public JobResumeEntity(){
		super();
	}
	

}
