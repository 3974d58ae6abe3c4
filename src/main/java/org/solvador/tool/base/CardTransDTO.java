/*
 * Wraps a list of CardTrans with a page count and running totals. transDateAsc reorders the list
 * by transTime, and groupByTransdate replaces it with one summed entry per run of equal
 * transDateStr values. calc totals whichever list is current, so the order of these calls decides
 * what gets summed and averaged.
 */
package org.solvador.tool.base;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 交易记录DTO<br>
 * 可按交易日期分组汇总发生额<br>
 */
public class CardTransDTO implements Serializable {
	
	private static final long serialVersionUID = -444161191405424463L;
	
	/**
	 * 交易记录
	 */
	private List<CardTrans> trans = new ArrayList<CardTrans>();
	/**
	 * 总页数
	 */
	private int totalPage;

	private double totalAmt = 0.0;
	
	private double averageAmt = 0.0;
	
	
	/**
	 * 根据交易时间升序排序
	 */
	public void transDateAsc() {
		// Every transTime must be non-null, because the comparator calls compareTo on it.
		// Afterwards the list is a fixed-size view over the sorted array, so add or remove throws
		// UnsupportedOperationException until the list is replaced.
		CardTrans[] arr = new CardTrans[this.trans.size()];
		arr = this.trans.toArray(arr);
		Arrays.sort(arr,
				new Comparator<CardTrans>() {

					@Override
					public int compare(CardTrans c1, CardTrans c2) {
						// 按交易时间升序
						return c1.getTransTime().compareTo(c2.getTransTime());
					}
				});
		this.trans = Arrays.asList(arr);
	}
	
	/**
	 * 汇总统计:总金额与平均金额(保留两位小数)<br>
	 */
	public void calc() {
		// Adds onto the existing totalAmt instead of starting from zero. Example: amounts 10, 20
		// and 5 give 35 and an average of 11.666…, rounded half-up to 11.67. An empty list leaves
		// averageAmt unchanged, which avoids a division by zero.
		for(CardTrans card:this.trans) {
			this.totalAmt += card.getTransAmt();
		}
		if(this.trans.size() > 0) {
			this.averageAmt = this.totalAmt/this.trans.size();
			averageAmt = new BigDecimal(averageAmt).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		}

	}
	
	/**
	 * 按交易日期将相邻记录分组,构成汇总列表<br>
	 */
	public void groupByTransdate() {
		List<CardTrans> transNew = new ArrayList<>();
		String tmpDay = "";
		double tmpAmt = 0.0;
		int count = 0;
		int len = this.trans.size();
		// Only adjacent records are merged, so the list should already be ordered by date.
		// Example: dates A, A, B with amounts 1, 2, 5 emit A=3 when B arrives and B=5 at the last
		// index. An empty list gives an empty result.
		for(int i=0;i<len;i++) {
			CardTrans card = this.trans.get(i);
			if(tmpDay.equals(card.getTransDateStr())) {
				tmpAmt += card.getTransAmt();
				if(i == len -1) {//补充最后一个汇总项
					CardTrans c = new CardTrans();
					c.setUsername(card.getUsername());
					c.setTransDevice(card.getTransDevice());
					c.setTransDateStr(tmpDay);
					c.setTransAmt(tmpAmt);
					transNew.add(c);
				}
				continue;
			}
			//不相等的情况下:生成新的汇总
			if(count > 0) {
				CardTrans c = new CardTrans();
				// A finished group takes its username and device from its last record. transTime
				// is never set on summary entries.
				c.setUsername(this.trans.get(i - 1).getUsername());
				c.setTransDevice(this.trans.get(i - 1).getTransDevice());
				c.setTransDateStr(tmpDay);
				c.setTransAmt(tmpAmt);
				transNew.add(c);
			}
			tmpAmt = card.getTransAmt();
			tmpDay = card.getTransDateStr();
			count++;
			if(i == len -1) {//最后一条自成一组时同样补充
				CardTrans c = new CardTrans();
				c.setUsername(card.getUsername());
				c.setTransDevice(card.getTransDevice());
				c.setTransDateStr(tmpDay);
				c.setTransAmt(tmpAmt);
				transNew.add(c);
			}
		}
		this.trans  = transNew;
		
	}
	
	
	
	public List<CardTrans> getTrans() {
		return trans;
	}

	public void setTrans(List<CardTrans> trans) {
		this.trans = trans;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public double getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(double totalAmt) {
		this.totalAmt = totalAmt;
	}

	public double getAverageAmt() {
		return averageAmt;
	}

	public void setAverageAmt(double averageAmt) {
		this.averageAmt = averageAmt;
	}

	
	
	
	

}
