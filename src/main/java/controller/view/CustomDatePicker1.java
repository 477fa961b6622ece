package controller.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a time between a start and an end ("yyyy-MM-dd HH:mm"): a date dialog, then, when
 * showSpecificTime(true), a time dialog. The handler gets the pick as "yyyy-MM-dd HH:mm", kept
 * within start..end; without the time dialog the time part is the one shown at first.
 */
public class CustomDatePicker1 {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showTime;

    public CustomDatePicker1(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        parse(startDate, start);
        parse(endDate, end);
    }

    /** Whether hours and minutes are asked for as well. */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /** The platform dialogs used here never wrap around, so looping is always off. */
    public void setIsLoop(boolean isLoop) {
    }

    /** Opens at time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), or at the start when it is not a date. */
    public void show(String time) {
        final Calendar picked = (Calendar) start.clone();
        parse(time, picked);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked.set(year, month, day);
                if (showTime) {
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hour, int minute) {
                            picked.set(Calendar.HOUR_OF_DAY, hour);
                            picked.set(Calendar.MINUTE, minute);
                            deliver(picked);
                        }
                    }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
                } else {
                    deliver(picked);
                }
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        // The date dialog counts whole days: its first day starts at 00:00 of the start's day
        // (a later time of that day would not precede the day it opens on); deliver keeps the time.
        Calendar firstDay = (Calendar) start.clone();
        firstDay.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        dialog.getDatePicker().setMinDate(firstDay.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    private void deliver(Calendar picked) {
        if (picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
        if (picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
    }

    /** Sets into from text in FORMAT or its date part; leaves it unchanged when text is neither. */
    private static void parse(String text, Calendar into) {
        for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                into.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(text));
                return;
            } catch (ParseException e) {
                // try the next format
            }
        }
    }
}
