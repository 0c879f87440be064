/*
 * Static date helpers that parse, format and check calendar-day strings, mostly in the
 * "yyyy-MM-dd" pattern. The two range checks turn parse failures and bad ranges into the unchecked
 * ServicerunException, so callers get an error response instead of a checked exception. The other
 * methods do plain conversions, and gettimes expands a range into one string per day. Each method
 * builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.garnolix.server.utils.time;

import com.garnolix.server.web.err.ServicerunException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

public class TimeUtilss {

    /**
     * Requires start not after end, and end not before today; unparsable input is rethrown wrapped
     * as ServicerunException.
     */
    public static void contrast_time(String start_time,String end_time){
        Date date = new Date();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date kaishi;
        try {
            kaishi=sdf2.parse(start_time);
        } catch (ParseException pe) {
            throw new ServicerunException(pe.getMessage(), pe);
        }
        Date jieshu;
        try {
            jieshu= sdf2.parse(end_time);
        } catch (ParseException pe) {
            throw new ServicerunException(pe.getMessage(), pe);
        }
        // before is strict, so a start and end on the same day pass.
        if (jieshu.before(kaishi)){
            throw new ServicerunException("亲,开始时间应在结束时间之前,请重新输入时间");
        }
        // Both sides are zero-padded "yyyy-MM-dd" strings, so string order matches day order and
        // the time of day is ignored; an end date equal to today passes.
        if (sdf2.format(jieshu).compareTo(sdf2.format(date)) < 0){
            throw new ServicerunException("亲,结束时间不应在当前时间之前,请重新输入结束时间");
        }
    }


    /**
     * Same parse and order check as contrast_time, but with no comparison against the current
     * date.
     */
    public static void contrast_time2(String start_time,String end_time){
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        Date kaishi;
        try {
            kaishi=sdf2.parse(start_time);
        } catch (ParseException pe) {
            throw new ServicerunException(pe.getMessage(), pe);
        }
        Date jieshu;
        try {
            jieshu= sdf2.parse(end_time);
        } catch (ParseException pe) {
            throw new ServicerunException(pe.getMessage(), pe);
        }
        if (jieshu.before(kaishi)){
            throw new ServicerunException("亲,开始时间应在结束时间之前,请重新输入时间");
        }

    }


    @NotNull
    public static String SimpleTime(@NotNull String time ){
        String g="-";
        String j="/";
        // replaceAll takes a regex; "/" is not a special character there, so every slash is
        // replaced, e.g. "x/y/z" becomes "x-y-z".
        time=time.replaceAll(j,g);
        return time;
    }

    /**
     * Unlike the contrast methods, a parse failure here reaches the caller as the checked
     * ParseException.
     */
    public static Date StringToDate(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=simpleDateFormat.parse(time);
        return date;
    }
    @NotNull
    public static String DatetoString(Date date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String str=simpleDateFormat.format(date);
        return str;
    }
    @NotNull
    public static String DatetoStringSecond(Date date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str=simpleDateFormat.format(date);
        return str;
    }
    public static String gettoday_tostring(){
        Date date=new Date() ;
        // Uses underscores instead of hyphens between the fields.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy_MM_dd");
        String str=simpleDateFormat.format(date);
        return str;
    }

    /**
     * Formats and re-parses with the same pattern, which keeps milliseconds; 'Z' is a literal, so
     * both steps use the default time zone; a parse failure returns the current time.
     */
    public static Date toZ(Date date){
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String aa= df.format(date);
        Date parse=null;
        try {
            parse = df.parse(aa);
        }
        catch (ParseException e) {
            parse=new Date();
        }

        return parse;

    }

    /**
     * Returns every day from start to end inclusive; for a start of day 1 and an end of day 3, the
     * list holds days 1, 2 and 3. The start is always added, so an end on or before the start
     * yields one entry.
     */
    @NotNull
    public static List<String> gettimes(String starttime,String endtime) throws ParseException {
        String timeBegin,timeEnd;
        timeBegin=starttime;
        timeEnd=endtime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date begin=sdf.parse(timeBegin);
        Date end=sdf.parse(timeEnd);
        List<Date>lDate=new ArrayList<Date>();
        lDate.add(begin);
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(begin);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(end);
        // The loop adds one day after each check, so it stops once the last added day reaches end.
        while(end.after(calBegin.getTime()))
        {
            calBegin.add(Calendar.DAY_OF_MONTH,1);
            lDate.add(calBegin.getTime());
        }
        List<String> timeStringList=new ArrayList<String>();
        for(Date datePes:lDate){
            String format = sdf.format(datePes);
            timeStringList.add(format);
        }
        return timeStringList;
    }

    /**
     * The result is that of st.before(et), so equal dates give false.
     */
    @NotNull
    public static Boolean community(@NotNull Date st, Date et){
        Boolean b=false;
        b=st.equals(et);
        b=st.before(et);
        return b;
    }

    /**
     * Appends the last second of the day, matching the DatetoStringSecond pattern, for inclusive
     * end-of-day bounds.
     */
    public static  String endtime(String time){

        return time+" 23:59:59";
    }

}
