/*
 * Gson TypeAdapter that reads an OperationNewReponse field by field from a JSON object and writes
 * it back as one. read upper-cases each property name and compares it with decoded constants to
 * choose the setter. write emits code, message and operation id every time, and the operation GUID
 * only when it is non-null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.strings.StringDecoder;

import java.io.IOException;

public class OperationNewReponseAdapter extends TypeAdapter<OperationNewReponse> {
    @Override
    public OperationNewReponse read(JsonReader in) throws IOException {
        in.beginObject();
        OperationNewReponse operation = new OperationNewReponse();

        // The loop runs until the name of the next peeked JsonToken equals a decoded constant,
        // reading one property name and at most one value on each pass.
        while (!in.peek().name().equals(StringDecoder.decode("GIyG"))) {
            String name = in.nextName().toUpperCase();

            // Property names are matched case-insensitively
            if (name.equals(StringDecoder.decode("GIym"))) {
                operation.setOperationId(in.nextString());
            } else if (name.equals(StringDecoder.decode("GIyZ"))) {
                operation.setOperationGuid(in.nextString());
            } else if (name.equals(StringDecoder.decode("GIyu"))) {
                // code is read with nextInt, so a value that cannot be parsed as an int makes
                // JsonReader throw.
                operation.setCode(in.nextInt());
            } else if (name.equals(StringDecoder.decode("GIyT"))) {
                operation.setMessage(in.nextString());
            }
        }
        return operation;
    }

    @Override
    public void write(JsonWriter out, OperationNewReponse value) throws IOException {
        out.beginObject();
        out.name(StringDecoder.decode("GIyj")).value(value.getCode());
        out.name(StringDecoder.decode("GIyE")).value(value.getMessage());
        out.name(StringDecoder.decode("GIyD")).value(value.getOperationId());
        if (value.getOperationGuid() != null) {
            out.name(StringDecoder.decode("GIyM")).value(value.getOperationGuid());
        }
        out.endObject();
    }
}
