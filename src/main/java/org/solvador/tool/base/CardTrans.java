/*
 * Holds one card transaction: who, when, on which device, the amount and a type. transTime is kept
 * as a Date for sorting, and transDateStr is the text that CardTransDTO groups by.
 */
package org.solvador.tool.base;

import java.util.Date;

/**
 * 交易事件<br>
 */
public class CardTrans{
	
	private String username;
	
	private Date transTime;
	
	private String transDateStr;
	
	private String transDevice;
	
	private double transAmt;
	
	private String transType;

	public CardTrans() {
	}

	/**
	 * Leaves transType null. CardTransDTO's summary entries use the no-arg constructor and set
	 * only username, device, date text and amount.
	 */
	public CardTrans(String username, Date transTime, String transDateStr,
			String transDevice, double transAmt) {
		this.username = username;
		this.transTime = transTime;
		this.transDateStr = transDateStr;
		this.transDevice = transDevice;
		this.transAmt = transAmt;
	}
	
	/**
	 * Prints username, date text, device and amount, joined by hyphens, to standard output.
	 */
	public void desc() {
		System.out.println(this.username+"-"+this.transDateStr+"-"+this.transDevice+"-"+this.transAmt);
		
	}
	

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}


	public Date getTransTime() {
		return transTime;
	}

	public void setTransTime(Date transTime) {
		this.transTime = transTime;
	}

	public String getTransDateStr() {
		return transDateStr;
	}

	public void setTransDateStr(String transDateStr) {
		this.transDateStr = transDateStr;
	}

	public String getTransDevice() {
		return transDevice;
	}

	public void setTransDevice(String transDevice) {
		this.transDevice = transDevice;
	}

	public double getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(double transAmt) {
		this.transAmt = transAmt;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}


	
}
