/*
 * Writes an Integer task status into JSON as the string that ProgramStatusEnum.getNameByIndex
 * gives for it, so the field is emitted as a name instead of a number.
 */
package com.ralmetia.produce.common.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ralmetia.produce.common.constants.ProgramStatusEnum;

import java.io.IOException;

/**
 * json序列化
 * 任务状态
 */
public class CustomProgramStatusSerializer extends JsonSerializer<Integer> {
    public void serialize(Integer index, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeString(ProgramStatusEnum.getNameByIndex(index));
    }
}
