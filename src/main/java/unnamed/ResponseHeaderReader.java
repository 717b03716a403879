package unnamed;

/**
 * Kind 0 returns the headers as a map; any other kind parses the Content-Type header.
 */
public final class ResponseHeaderReader implements ValueSupplier {
    public final int $kind;
    public final ResponseInfo response;

    public ResponseHeaderReader(ResponseInfo responseInfo, int kind) {
        this.$kind = kind;
        this.response = responseInfo;
    }

    @Override
    public final Object provideDefault() {
        int kind = this.$kind;
        ResponseInfo responseInfo = this.response;
        switch (kind) {
            case 0:
                ResponseDefaults responseDefaults = ResponseDefaults.INSTANCE;
                return HeaderUtils.toMap(responseInfo.headers);
            default:
                ParsedContentType mediaType = null;
                // Null when the header is absent. If parsing throws IllegalArgumentException, the
                // result is also null.
                String str = responseInfo.headers.get("Content-Type");
                if (str != null) {
                    ContentTypeFactory contentTypeFactory = ParsedContentType.Companion;
                    try {
                        mediaType = MediaTypeParser.parse(str);
                    } catch (IllegalArgumentException unused) {
                    }
                    return mediaType;
                }
                return mediaType;
        }
    }
}
