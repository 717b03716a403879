package unnamed;

/** A content model. */
public class ContentModel {
}
