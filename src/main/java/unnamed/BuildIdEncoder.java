package unnamed;

import java.io.IOException;

public final class BuildIdEncoder implements FieldEncoder {

    public static final BuildIdEncoder INSTANCE = new BuildIdEncoder();
    public static final FieldKey ARCH = FieldKey.of("arch");
    public static final FieldKey LIBRARY_NAME = FieldKey.of("libraryName");
    public static final FieldKey BUILD_ID = FieldKey.of("buildId");

    @Override
    public final void encode(Object value, Object encoderObj) throws IOException {
        BuildIdMapping mapping = (BuildIdMapping) value;
        EncoderContext encoder = (EncoderContext) encoderObj;

        // ARCH
        String arch = ((BuildIdMappingValue) mapping).arch;
        encoder.add(ARCH, arch);

        // LIBRARY_NAME
        String libraryName = ((BuildIdMappingValue) mapping).libraryName;
        encoder.add(LIBRARY_NAME, libraryName);

        // BUILD_ID
        String buildId = ((BuildIdMappingValue) mapping).buildId;
        encoder.add(BUILD_ID, buildId);
    }
}
