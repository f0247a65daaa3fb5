// Public copies of the two callback interfaces that Glide 4.16 (served library) keeps private in
// ImageHeaderParserUtils (OrientationReader, TypeReader); AppUtils' merged copies of its parser
// loops take them. Interfaces only, no logic.
package com.bumptech.glide.load;

import java.io.IOException;

public final class ImageHeaderReaders {

    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }
}
