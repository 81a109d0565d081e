package com.ralmetia.produce.common.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * json时长
 */
public class CustomProgramLengthSerializer extends JsonSerializer<Long> {
    public void serialize(Long length, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Formatting in GMT keeps the server's own offset from being added to the hours.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        long millisecond = length % 1000;
        long time = length - millisecond;
        String s = sdf.format(time);
        // The leftover milliseconds are counted in 40 ms frames, 0 to 24. For example, 3723960
        // gives "01:02:03" and 960 / 40 = 24, so the output is "01:02:03:24".
        long frame = millisecond / 40;
        // Pads the frame count to two digits: 5 becomes "05".
        if (frame / 10 > 0) {
            s = s + ":" + frame;
        } else {
            s = s + ":0" + frame;
        }
        jsonGenerator.writeString(s);
    }
}
