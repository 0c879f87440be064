/*
 * Validates and converts dates written as yyyy-MM-dd text. Both contrast checks throw
 * ServicerunException: with the parser's message when a string cannot be read, or with a
 * user-facing message when the order is wrong. StringToDate and gettimes instead pass
 * ParseException to the caller. Parsed values fall at midnight in the default time zone.
 */
package com.garnolix.server.web.time;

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
     * 时间对比
     * @param start_time
     * @param end_time
     */
    public static void contrast_time(String start_time,String end_time){
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start;
        try {
            // parse reads from the start of the text and ignores what follows, so a value with a
            // time part parses to midnight of its day; the lenient default also rolls an
            // out-of-range month into the next year instead of failing.
            start = sdf.parse(start_time);
        } catch (ParseException e) {
            throw new ServicerunException(e.getMessage(), e);
        }
        Date end;
        try {
            end = sdf.parse(end_time);
        } catch (ParseException e) {
            throw new ServicerunException(e.getMessage(), e);
        }
        if(end.before(start)) {
            throw new ServicerunException("亲,开始时间应在结束时间之前,请重新输入时间");
        }
        // Both sides are cut to the day first, so an end date equal to today passes even though
        // its midnight is already past; yyyy-MM-dd text sorts in date order for four-digit years.
        if(sdf.format(end).compareTo(sdf.format(now)) < 0){
            throw new ServicerunException("亲,结束时间不应在当前时间之前,请重新输入结束时间");
        }
    }

    /**
     * 开始时间不应晚于结束时间
     * @param start_time
     * @param end_time
     */
    public static void contrast_time2(String start_time,String end_time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start;
        try {
            start = sdf.parse(start_time);
        } catch (ParseException e) {
            throw new ServicerunException(e.getMessage(), e);
        }
        Date end;
        try {
            end = sdf.parse(end_time);
        } catch (ParseException e) {
            throw new ServicerunException(e.getMessage(), e);
        }
        if(end.before(start)) {
            throw new ServicerunException("亲,开始时间应在结束时间之前,请重新输入时间");
        }
    }

    @NotNull
    public static String  SimpleTime(@NotNull String time){
        // "/" has no special regex meaning, so each slash becomes a hyphen; the annotation does
        // not stop a null, which throws NullPointerException here.
        return time.replaceAll("/","-");
    }

    public static Date StringToDate(String time) throws ParseException {

        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(time);
        return date;
    }

    @NotNull
    public static String DatetoString(Date date){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String str = simpleDateFormat.format(date);
        return str;
    }

    /**
     * This text matches the {day} part of the AmountRedis keys, taken in the default time zone.
     */
    public static String gettoday_tostring(){
        Date d = new Date();
        // Underscores, not hyphens, unlike the other formats here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd");
        String str = simpleDateFormat.format(d);
        return str;
    }

    /**
     * 格式：yyyy-MM-dd
     * @param starttime
     * @param endtime
     * @return
     * @throws ParseException
     */

    @NotNull
    public static List<String> gettimes(String starttime,String endtime) throws ParseException {
        String timeBegin=starttime;
        String timeEnd=endtime;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        //解析
        Date begin=sdf.parse(timeBegin);
        Date end=sdf.parse(timeEnd);
        List<Date> lDate=new ArrayList<Date>();
        // The begin date is always added, so if end is before begin the result holds only the
        // begin date.
        lDate.add(begin);
        Calendar calBegin=Calendar.getInstance();
        //设置日历的日期时间
        calBegin.setTime(begin);//将输入的日期放入缓存
        Calendar calEnd=Calendar.getInstance();
        calEnd.setTime(end);
        //如果end时间晚于caldeBegin时间时
        while(end.after(calBegin.getTime())){
            //根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH,1);
            lDate.add(calBegin.getTime());
        }
        List<String> timeStringList = new ArrayList<>();
        //遍历lDate得到每一个值
        for( Date datePes : lDate){
        //这里将datePes的Date类型换成Striny类型
            String format = sdf.format(datePes);
            timeStringList.add(format);
        }
        return timeStringList;
    }

    // 返回 st 是否早于 et
    @NotNull
    public static Boolean community(@NotNull Date st,Date et){
      Boolean b=false;
       b= st.equals(et);
        // This result replaces the equality check, so equal dates return false.
        b=st.before(et);
         return b;
    }
    public static String endtime(String time){
       // The text is not checked; a yyyy-MM-dd date becomes that day's last second in yyyy-MM-dd
       // HH:mm:ss form.
       return time+" 23:59:59";
    }
}
