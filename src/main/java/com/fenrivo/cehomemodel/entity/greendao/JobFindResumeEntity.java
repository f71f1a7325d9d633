/*
 * Pairs one resume-detail string with the time it was stored; dbCreateTime stays 0 until the
 * constructor or setter gives it a value.
 */
package com.fenrivo.cehomemodel.entity.greendao;

// 求职详情
public class JobFindResumeEntity {
	
	private String jobfindresumedetail;
	
	private long dbCreateTime=0;//插入数据库时间
	
	public long getDbCreateTime() {
		return dbCreateTime;
	}
	public void setDbCreateTime(long dbCreateTime) {
		this.dbCreateTime = dbCreateTime;
	}

	public String getJobfindresumedetail() {
		return jobfindresumedetail;
	}
	public void setJobfindresumedetail(String jobfindresumedetail) {
		this.jobfindresumedetail = jobfindresumedetail;
	}
	/**
	 * Takes the detail text first and the time second; nothing is checked, so null detail is kept.
	 */
	public JobFindResumeEntity(String jobfindresumedetail,long dbCreateTime) {
		super();
		this.jobfindresumedetail = jobfindresumedetail;
		this.dbCreateTime = dbCreateTime;
	}
	
	public JobFindResumeEntity(){
		super();
	}
}
