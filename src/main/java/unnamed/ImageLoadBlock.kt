package unnamed

/** PodcastIndexClient.loadImage's body: the same reading of the feed as ItunesFeedLoader.loadFeed's. */
class ImageLoadBlock(stream: BodyStream, id: Int, name: String?, url: String, maxItems: Int, pageSize: Int, completion: Any?) :
    ParseFeedBlock(stream, id, name, url, maxItems, pageSize, completion)
