/*
 * Checks the two custom Jackson serializers through a small bean: length becomes a four-part
 * timecode string and status becomes a display name.
 */
package com.ralmetia.produce.common.serializer;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.junit.Test;

public class SerializerTest {

    /**
     * Public fields let Jackson serialize without getters; the expected JSON relies on the fields
     * being written in declaration order.
     */
    public static class Program {
        @JsonSerialize(using = CustomProgramLengthSerializer.class)
        public Long length;
        @JsonSerialize(using = CustomProgramStatusSerializer.class)
        public Integer status;

        Program(Long length, Integer status) {
            this.length = length;
            this.status = status;
        }
    }

    @Test
    public void writesLengthAsTimecodeAndStatusAsName() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        assertEquals("{\"length\":\"01:02:03:24\",\"status\":\"合成中\"}",
                mapper.writeValueAsString(new Program(3723960L, 2)));
        // Status 0 is written as an empty string.
        assertEquals("{\"length\":\"00:00:00:05\",\"status\":\"\"}",
                mapper.writeValueAsString(new Program(200L, 0)));
    }
}
