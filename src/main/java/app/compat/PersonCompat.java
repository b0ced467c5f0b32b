/*
 * Converts between the platform android.app.Person and an immutable holder whose icon is an
 * IconCompat. PersonBuilder is a mutable bag of fields that the PersonCompat constructor copies
 * once. PersonApi.fromPerson fills a builder from a Person, and toPerson builds a Person back from
 * the holder's fields.
 */
package app.compat;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public final boolean bot;
    public final CharSequence name;
    public final boolean important;
    public final IconCompat icon;
    public final String key;
    public final String uri;

    public PersonCompat(PersonBuilder b) {
        this.name = b.name;
        this.icon = b.icon;
        this.uri = b.uri;
        this.key = b.key;
        this.bot = b.bot;
        this.important = b.important;
    }

    /**
     * Fields start as null or false, and any left unset are copied that way into the PersonCompat.
     */
    public static final class PersonBuilder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;
    }

    public static final class PersonApi {
        public static PersonCompat fromPerson(Person person) {
            PersonBuilder pb = new PersonBuilder();
            pb.name = person.getName();

            IconCompat icon = null;
            // A person with no icon leaves icon null, and toPerson then passes no icon on.
            if (person.getIcon() != null) {
                final Icon icon1 = person.getIcon();
                // Resource, URI and adaptive-bitmap URI icons are rebuilt through the matching
                // IconCompat factory, the URI kinds from the URI's string form; every other type
                // goes through createFromIcon.
                switch (icon1.getType()) {
                    case android.graphics.drawable.Icon.TYPE_RESOURCE: {
                        // A null context is passed, so the icon is identified only by its package
                        // name and resource id.
                        icon = IconCompat.createWithResource(null,
                                icon1.getResPackage(),
                                icon1.getResId());
                        break;
                    }
                    case android.graphics.drawable.Icon.TYPE_URI: {
                        Uri uri = icon1.getUri();
                        final String uriString = uri.toString();
                        icon = IconCompat.createWithContentUri(uriString);
                        break;
                    }
                    case android.graphics.drawable.Icon.TYPE_URI_ADAPTIVE_BITMAP: {
                        Uri uri = icon1.getUri();
                        final String uriString = uri.toString();
                        icon = IconCompat.createWithAdaptiveBitmapContentUri(uriString);
                        break;
                    }
                    default: {
                        icon = IconCompat.createFromIcon(icon1);
                        break;
                    }
                }
            }

            pb.icon = icon;
            pb.uri = person.getUri();
            pb.key = person.getKey();
            pb.bot = person.isBot();
            pb.important = person.isImportant();
            return new PersonCompat(pb);
        }

        public static android.app.Person toPerson(PersonCompat person) {
            android.app.Person.Builder builder = new android.app.Person.Builder()
                    .setName(person.name);
            Icon icon = null;
            if (person.icon != null) {
                // Conversion is refused below API 23 with UnsupportedOperationException, but only
                // when an icon is present; a person without an icon converts on any level.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    throw new UnsupportedOperationException("This method is only supported on API level 23+");
                }
                icon = person.icon.toIcon(null);
            }
            return builder
                    .setIcon(icon)
                    .setUri(person.uri)
                    .setKey(person.key)
                    .setBot(person.bot)
                    .setImportant(person.important)
                    .build();
        }
    }
}
