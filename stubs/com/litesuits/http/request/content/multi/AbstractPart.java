// Stand-in for LiteHttp's multipart parts (com.litesuits.http): the common base of StringPart and FilePart.
package com.litesuits.http.request.content.multi;

import java.io.IOException;

public abstract class AbstractPart {
    protected final String name;

    protected AbstractPart(String name) {
        this.name = name;
    }

    abstract String header();

    abstract byte[] content() throws IOException;
}
