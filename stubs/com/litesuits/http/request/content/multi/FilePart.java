// Stand-in for LiteHttp's FilePart (com.litesuits.http): a file field of a multipart/form-data body.
package com.litesuits.http.request.content.multi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FilePart extends AbstractPart {
    private final File file;
    private final String mimeType;

    public FilePart(String name, File file, String mimeType) {
        super(name);
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    String header() {
        return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: " + mimeType;
    }

    @Override
    byte[] content() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
