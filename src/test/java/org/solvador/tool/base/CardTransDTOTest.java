/*
 * Checks CardTransDTO on hand-built records of one user: sorting by time, total and average, and
 * merging records per date. The helpers parse a "yyyy-MM-dd HH:mm" time, take its first ten
 * characters as the date string, wrap records in a DTO, and render each as date, device and
 * amount.
 */
package org.solvador.tool.base;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CardTransDTOTest {

	private static CardTrans trans(String time, String device, double amt) throws Exception {
		return new CardTrans("u1", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time), time.substring(0, 10), device, amt);
	}

	private static CardTransDTO dto(CardTrans... records) {
		CardTransDTO dto = new CardTransDTO();
		List<CardTrans> list = new ArrayList<CardTrans>();
		for (CardTrans c : records) {
			list.add(c);
		}
		dto.setTrans(list);
		return dto;
	}

	private static String summary(CardTransDTO dto) {
		StringBuilder sb = new StringBuilder();
		for (CardTrans c : dto.getTrans()) {
			sb.append(c.getTransDateStr()).append(' ').append(c.getTransDevice()).append(' ').append(c.getTransAmt()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void sortsTotalsAndGroupsByDate() throws Exception {
		CardTransDTO dto = dto(trans("2026-12-02 10:00", "POS-2", 3.5), trans("2026-12-01 12:00", "POS-1", 2.0),
				trans("2026-12-02 08:00", "POS-2", 5.0), trans("2026-12-01 09:00", "POS-1", 1.0));
		dto.transDateAsc();
		// Ordered by full time, so on 12-02 the 08:00 record (5.0) precedes the 10:00 one (3.5).
		assertEquals("2026-12-01 POS-1 1.0;2026-12-01 POS-1 2.0;2026-12-02 POS-2 5.0;2026-12-02 POS-2 3.5;", summary(dto));
		dto.calc();
		assertEquals(11.5, dto.getTotalAmt(), 0);
		// 11.5 / 4 = 2.875, expected as exactly 2.88, so calc rounds the average to two decimals.
		assertEquals(2.88, dto.getAverageAmt(), 0);
		dto.groupByTransdate();
		// One record per date with summed amounts: 1.0 + 2.0 = 3.0 and 5.0 + 3.5 = 8.5, keeping
		// the device.
		assertEquals("2026-12-01 POS-1 3.0;2026-12-02 POS-2 8.5;", summary(dto));
	}

	@Test
	public void groupsALastDateOfOneRecord() throws Exception {
		CardTransDTO dto = dto(trans("2026-12-01 09:00", "POS-1", 1.0), trans("2026-12-01 12:00", "POS-1", 2.0),
				trans("2026-12-02 08:00", "POS-2", 5.0));
		dto.groupByTransdate();
		// The lone 12-02 record at the end must still come out as its own group.
		assertEquals("2026-12-01 POS-1 3.0;2026-12-02 POS-2 5.0;", summary(dto));
	}

}
