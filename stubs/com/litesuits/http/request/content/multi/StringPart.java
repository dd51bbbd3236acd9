// Stand-in for LiteHttp's StringPart (com.litesuits.http): a text field of a multipart/form-data body.
package com.litesuits.http.request.content.multi;

import java.io.IOException;

public class StringPart extends AbstractPart {
    private final String value;

    public StringPart(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    String header() {
        return "Content-Disposition: form-data; name=\"" + name + "\"\r\nContent-Type: text/plain; charset=UTF-8";
    }

    @Override
    byte[] content() throws IOException {
        return value.getBytes("UTF-8");
    }
}
