/*
 * Runs Kotlin top-level main functions by reflection and compares what each prints, plus one
 * OkHttpUsage call against the server from Tests.server(). run() swaps System.out for a UTF-8
 * buffer around the call and restores the console in finally, so a throwing main still gives
 * output back.
 */
package com.ixdarix.yykywd.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdarix.yykywd.Tests;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

/** The nine Kotlin fun main() exercises, each run as its README command runs it, and what each prints. */
public class ExercisesTest {

    private static String run(String mainClass) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush on and UTF-8 encoding, so Chinese output survives; the buffer is decoded with
        // the same charset at the end.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // Top-level Kotlin functions are static methods of a class named from the file with Kt
            // appended. The cast to Object passes the empty array as the single argument instead
            // of spreading it as varargs.
            Class.forName("com.ixdarix.yykywd." + mainClass).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void eachExercisePrintsWhatItComputes() throws Exception {
        assertEquals("1\n", run("TestKt"));
        assertEquals("[]\n", run("UtilsKt"));
        assertEquals("Shark: gray\nPlecostomus: gold\n", run("test.AquariumFishKtKt"));
        assertEquals("fish net is used for catching fish\n6 9 42\na \nbbb \ncc \na \nbbb \ncc \n", run("test.Lesson5_1KtKt"));
        assertEquals("张三 开始排位赛\n张三 升级了\n", run("test.delegate.GamePlayerKtKt"));
        assertEquals("1, 2, ...\n", run("test.example.AnnotationsKtKt"));
        assertEquals("Splashy\n", run("test.example.FishKtKt"));
        assertEquals("item added\n", run("test.generics.AquariumKt"));
    }

    @Test
    public void timeExercisePrintsInTheDefaultTimeZone() throws Exception {
        // The printed time depends on the default zone: the same instant shows 08:17 in UTC and
        // 16:17 in Asia/Shanghai, eight hours later. The original default is restored so other
        // tests are unaffected.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2019-12-12 08:17\n", run("test.TestKtKt"));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("2019-12-12 16:17\n", run("test.TestKtKt"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void okHttpUsageReturnsTheResponseText() throws Exception {
        String page = new OkHttpUsage().run(Tests.server().baseUrl() + "h5bus/namecard?uid=1");
        assertTrue(page, page.contains("<h2>张伟</h2>"));
    }
}
