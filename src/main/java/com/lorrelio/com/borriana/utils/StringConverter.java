/*
 * Lets Retrofit hand back response bodies as plain Strings. fromBody reads the whole stream into
 * memory and decodes it, and toBody sends any value as its text form.
 */
package com.lorrelio.com.borriana.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

/**
 * Retrofit converter that hands callbacks the raw response body as a String (decoded with the
 * charset of its content type, UTF-8 by default) and sends values as plain text.
 */
public class StringConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        if (body == null) {
            return "";
        }
        // A missing content type is passed as "". For example, "text/plain; charset=ISO-8859-1"
        // decodes as ISO-8859-1, while a type with no charset parameter gives UTF-8.
        String charset = MimeUtil.parseCharset(body.mimeType() != null ? body.mimeType() : "", "UTF-8");
        InputStream in = null;
        try {
            in = body.in();
            if (in == null) {
                return "";
            }
            // All bytes are gathered before decoding, so a multi-byte character split across two
            // 4096-byte reads is still decoded correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(charset);
        } catch (UnsupportedEncodingException e) {
            throw new ConversionException(e);
        } catch (IOException e) {
            throw new ConversionException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // String.valueOf turns a null value into the text "null".
        return new TypedString(String.valueOf(object));
    }
}
