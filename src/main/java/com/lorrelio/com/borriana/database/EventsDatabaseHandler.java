/*
 * Syncs lists of events into the events table through raw SQL on the shared DataBase and reads
 * them back by column position, following the same pattern as the edicts handler. getAllEvents
 * builds a display list in which header Event objects, marked with setIsHeader and id -1, separate
 * events already running from upcoming ones. Consumers of that list must treat entries with id -1
 * as headers. getEvent loads one row and works out whether it has started, and haveEvents reports
 * whether the table holds any row at all.
 */
package com.lorrelio.com.borriana.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lorrelio.com.borriana.models.Events.Event;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventsDatabaseHandler {

    private static EventsDatabaseHandler instance;
    private DataBase database;

    public static EventsDatabaseHandler getInstance(Context context){
        if( instance==null ) {
            instance = new EventsDatabaseHandler(context);
        }
        return instance;
    }

    private EventsDatabaseHandler(Context context){
        database = DataBase.getInstance(context);
    }

    public void clearEvents()
    {
        //---Borrar todos los eventos----
        String sql = "DELETE FROM events";
        database.exec(sql);
    }

    /**
     * Exceptions from toSQL or the insert are logged and dropped, letting insertEvents continue
     * with the next event.
     */
    public void insertEventIntoDatabase(Event event)
    {
        try
        {
            String insertevents_sql = event.toSQL();
           database.exec(insertevents_sql);
        }
        catch (Exception e)
        {
            Log.d("DEBUG", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Statuses 0, 2 and 3 delete an existing row. Every other status, including 4, which the
     * edicts handler deletes, inserts the event when its id is absent and updates it otherwise. A
     * null list is ignored.
     */
    public void insertEvents( List<Event> events )
    {
        if( events!=null )
        {
            for(Event a : events)
            {
                if( a.getStatus()==0 || a.getStatus()==2 || a.getStatus()==3 ) {
                    // Borrar si existe
                    if ( existsEventInDatabase(a.getId()) )
                        deleteEvent( a.getId() );
                }
                else {
                    if (!existsEventInDatabase(a.getId()))
                        insertEventIntoDatabase(a);
                    else
                        updateEvent(a);
                }
            }
        }
    }

    private void deleteEvent(int id)
    {
        //---Borrar evento si existe-----
        String sql = "DELETE FROM events WHERE id='"+id+"'";
        database.exec(sql);
    }

    private void updateEvent(Event event)
    {
        String sql = event.toSQLUpdate();
        database.exec(sql);
    }

    /**
     * A null cursor, an empty cursor and a count of zero all give false.
     */
    private boolean existsEventInDatabase(int id)
    {
        boolean exists = false;
        String exists_sql = "SELECT COUNT(*) as mcount FROM events WHERE id='" + id + "'";
        Cursor c = database.query(exists_sql);
        if (c != null )
        {
            if ( c.moveToFirst() )
            {
                int count = c.getInt(0);
                if (count > 0){
                    exists = true;
                }
            }
            c.close();
        }
        return exists;
    }

    /**
     * Builds the list in up to four parts, in order: active header, active events, upcoming
     * header, upcoming events. Times are formatted as yyyy-MM-dd HH:mm:ss in the Europe/Berlin
     * zone. Because each field is zero-padded and runs from year down to second, text comparison
     * in SQL orders these strings the same way as the times they hold.
     */
    public ArrayList<Event> getAllEvents()
    {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(cal.getTimeZone());
        String today_str = sdf.format(cal.getTimeInMillis());
        // Both strings are formatted from the same instant, taken before the four-hour shift on
        // the next line.
        String today_plus_one_day_str = sdf.format(cal.getTimeInMillis());
        cal.add(Calendar.HOUR, 4);
        String today_plus_four_hours_str = sdf.format(cal.getTimeInMillis());

        ArrayList<Event> events = new ArrayList<Event>();

        // Active because today < end_date and today >= start_date
        String select_events_sql = "SELECT * FROM events WHERE (start_date<'" + today_plus_one_day_str + "') AND ( (end_date IS NOT NULL) AND (end_date>='" + today_str + "') ) AND status='1'  ORDER BY end_date ASC ";

        // Beyond the date checks, a row needs a non-null end_date and status '1'. Results come
        // soonest-ending first.
        Cursor c = database.query(select_events_sql);
        if( c != null )
        {
            if( c.moveToFirst() )
            {
                // If havent active events -> dont add header
                Event head_actives = new Event();
                head_actives.setIsHeader(true);
                // Id -1 is the marker the removal step at the end looks for when deciding whether
                // the last entry is a header.
                head_actives.setId(-1);
                head_actives.setTitle_es("Eventos en activo");
                head_actives.setTitle_ca("Esdeveniments en actiu");
                events.add( head_actives );

                while (c.isAfterLast() == false)
                {
                    Event event = new Event();

                    event.setId(c.getInt(0));
                    event.setTitle_es(c.getString(1));
                    event.setBody_es(c.getString(2));
                    event.setType_es(c.getString(3));
                    event.setTitle_ca(c.getString(4));
                    event.setBody_ca(c.getString(5));
                    event.setType_ca(c.getString(6));
                    event.setPublish_at(c.getString(7));
                    event.setCreated_at(c.getString(8));
                    event.setModified_at(c.getString(9));
                    event.setStart_date(c.getString(10));
                    event.setEnd_date(c.getString(11));
                    event.setLat(c.getDouble(12));
                    event.setLng(c.getDouble(13));
                    event.setPlace(c.getString(14));
                    event.setAddress(c.getString(15));
                    event.setImage(c.getString(16));
                    event.setThumbnail(c.getString(17));
                    event.setPermalink(c.getString(18));
                    event.setStatus(c.getInt(19));
                    // Only rows from this query are flagged active. Rows from the upcoming query
                    // keep the Event's default flag.
                    event.setIsActive(true);

                    events.add(event);
                    c.moveToNext();
                }
            }
            c.close();
        }

        // If have actives events -> add header_next
        if( events.size()>0 ) {
            // Add header event
            Event head_events = new Event();
            // This header is added only when the active section produced entries. When nothing is
            // active, upcoming events are listed with no header at all.
            head_events.setIsHeader(true);
            head_events.setTitle_es("Pr\u00f3ximos eventos");
            head_events.setTitle_ca("Pr\u00f2xims esdeveniments");
            head_events.setId(-1);
            events.add( head_events );
        }

        boolean upcoming_added = false;
        // Upcoming events are those starting at or after the formatted current time with status
        // '1', earliest start first. A row with a null start_date matches neither this query nor
        // the active one.
        String upcoming_events_sql = "SELECT * FROM events WHERE (start_date>='" + today_plus_one_day_str + "') AND status='1' ORDER BY start_date ASC";
        Cursor cu = database.query(upcoming_events_sql);
        if( cu != null )
        {
            if( cu.moveToFirst() )
            {
                while (cu.isAfterLast() == false)
                {
                    Event event = new Event();

                    event.setId(cu.getInt(0));
                    event.setTitle_es(cu.getString(1));
                    event.setBody_es(cu.getString(2));
                    event.setType_es(cu.getString(3));
                    event.setTitle_ca(cu.getString(4));
                    event.setBody_ca(cu.getString(5));
                    event.setType_ca(cu.getString(6));
                    event.setPublish_at(cu.getString(7));
                    event.setCreated_at(cu.getString(8));
                    event.setModified_at(cu.getString(9));
                    event.setStart_date(cu.getString(10));
                    event.setEnd_date(cu.getString(11));
                    event.setLat(cu.getDouble(12));
                    event.setLng(cu.getDouble(13));
                    event.setPlace(cu.getString(14));
                    event.setAddress(cu.getString(15));
                    event.setImage(cu.getString(16));
                    event.setThumbnail(cu.getString(17));
                    event.setPermalink(cu.getString(18));
                    event.setStatus(cu.getInt(19));

                    events.add(event);
                    cu.moveToNext();

                    // Set inside the loop, so it becomes true as soon as one upcoming event has
                    // been added.
                    upcoming_added = true;
                }
            }
            cu.close();
        }


        // If events are active but none are upcoming, the last entry is the "Próximos eventos"
        // header, and removing it avoids an empty trailing section. If neither kind exists, the
        // list is already empty and nothing is removed.
        if( !upcoming_added ) {
            if (events.size() > 0) {
                // Eliminar header_next si no se agregaron eventos
                Event h = events.get(events.size() - 1);
                if (h != null && h.getId() == -1) {
                    events.remove(h);
                }
            }
        }


        return events;
    }



    /**
     * A missing id yields a new Event with no fields set. An event whose start_date is earlier
     * than DateUtils.getDateTimeNow() is marked active. Unlike getAllEvents, end_date is not
     * checked here.
     */
    public Event getEvent(int event_id){

        Event event = new Event();

        String select_event_sql = "SELECT * FROM events WHERE id='"+event_id+"' ";
        Cursor c = database.query(select_event_sql);
        if( c != null ) {
            if(c.moveToFirst()) {
                event.setId(c.getInt(0));
                event.setTitle_es(c.getString(1));
                event.setBody_es(c.getString(2));
                event.setType_es(c.getString(3));
                event.setTitle_ca(c.getString(4));
                event.setBody_ca(c.getString(5));
                event.setType_ca(c.getString(6));
                event.setPublish_at(c.getString(7));
                event.setCreated_at(c.getString(8));
                event.setModified_at(c.getString(9));
                event.setStart_date(c.getString(10));
                event.setEnd_date(c.getString(11));
                event.setLat(c.getDouble(12));
                event.setLng(c.getDouble(13));
                event.setPlace(c.getString(14));
                event.setAddress(c.getString(15));
                event.setImage(c.getString(16));
                event.setThumbnail(c.getString(17));
                event.setPermalink(c.getString(18));
                event.setStatus(c.getInt(19));

                // A start_date that is null or not in yyyy-MM-dd HH:mm:ss form makes parsing
                // throw. The exception is ignored, and the event keeps its default active flag.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date start = formatter.parse(event.getStart_date());
                    Date today = formatter.parse(DateUtils.getDateTimeNow());

                    if (start.compareTo(today) < 0) {
                        event.setIsActive(true);
                    }
                }
                catch(Exception es){}

            }
            c.close();
        }
        return event;
    }

    /**
     * Counts every row regardless of status or dates, so one stored row of any kind makes the
     * answer true.
     */
    public boolean haveEvents()
    {
        boolean exists = false;
        String exists_sql = "SELECT COUNT(*) as mcount FROM events";
        Cursor c = database.query(exists_sql);
        if (c != null )
        {
            if ( c.moveToFirst() )
            {
                int count = c.getInt(0);
                if (count > 0){
                    exists = true;
                }
            }
            c.close();
        }
        return exists;
    }

}
