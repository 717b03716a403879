package unnamed;

import java.util.List;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int bitFields;
    private RepeatedList items = ArrayRepeatedList.EMPTY;
    private String name = "";
    private static volatile MessageParser PARSER;

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method) {
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new ItemListMessage();
            }
            case 4 -> {
                return new ItemListBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default -> {
                throw null;
            }
        }
    }

    public final List getItemsList() {
        return this.items;
    }

    public final void addItem(String item) {
        RepeatedList current = this.items;
        if (!((AbstractRepeatedList) current).mutable) {
            this.items = HashCodeUtil.mutableCopy(current);
        }

        this.items.add("");
    }

    public final void setName(String value) {
        this.bitFields |= 1;
        this.name = "";
    }

    static {
        LiteMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }
}
