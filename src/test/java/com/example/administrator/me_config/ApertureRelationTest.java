package com.example.administrator.me_config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ApertureRelationTest {

    @Test
    public void textForm() {
        assertEquals("50F2.0 MF Parking: Infinity FocusMode: AF", new ApertureRelation(1, 50, 5, 1, 0).toString());
    }

    @Test
    public void textList() {
        assertEquals(Arrays.asList("50", "F2.0", "Infinity", "AF"), new ApertureRelation(1, 50, 5, 1, 0).toStringList());
    }

    @Test
    public void textRecordReadsBack() {
        String record = new ApertureRelation(9, 300, 12, 2, 1).toInt();
        assertEquals("\t,300,12,\u0002,\u0001\n", record);
        assertArrayEquals(new int[]{9, 300, 12, 2, 1}, new ApertureRelation(record).toIntArray());
    }

    @Test
    public void byteRecordIsLowByteFirst() {
        byte[] out = new byte[16];
        new ApertureRelation(new int[]{9, 300, 12, 2, 1}).toByte(out);
        new ApertureRelation(3, 8, 0, 1, 0).appendByte(out);
        assertArrayEquals(new byte[]{9, 44, 1, 12, 0, 2, 1, 0, 3, 8, 0, 0, 0, 1, 0, 0}, out);
    }
}
