/*
 * Maps a numeric kind to a default value: route and model serializers, random ids, fixed
 * constants, fresh holder objects, reflected SQLite methods and enum descriptors. The kind is
 * fixed at construction, so every provideDefault call on one instance takes the same branch,
 * though some branches build a new object or a new random value each time. Kind 13 reports an
 * error and throws instead of returning. Kinds 23 and 24 turn any reflection failure into null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.KeyEvent;

import com.client.podlp.models.AlternateEnclosure;
import com.client.podlp.models.Entry;
import com.client.podlp.models.Feed;
import com.client.podlp.provider.DnsResponse;
import com.client.podlp.ui.navigation.AboutRoute;
import com.client.podlp.ui.navigation.CategoriesListRoute;
import com.client.podlp.ui.navigation.EpisodeRoute;
import com.client.podlp.ui.navigation.HomeScreenRoute;

import java.lang.reflect.Method;

import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.UUID;

/**
 * One supplier shared by many defaults. Its kind picks the value provideDefault returns, and any
 * unlisted kind gets a new NoDefault.
 */
public final class DefaultValueProvider implements ValueSupplier {
    /**
     * Set once by the constructor, so every call on this instance goes down the same branch of the
     * switch.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provideDefault() {
        Integer num = null;
        Object obj = null;
        switch (kind) {
            case 0:
                return AboutRoute.INSTANCE.serializer();
            case 1:
                // 2147418112 + 65536 - 1 is exactly Integer.MAX_VALUE, so the sum can never
                // overflow.
                // random value in [65536, Integer.MAX_VALUE]
                return Integer.valueOf(RandomProvider.instance.getRandom().nextInt(2147418112) + 65536);
            case 2:
                // Makes a new random UUID string on each call, so repeated calls give different
                // ids.
                return UUID.randomUUID().toString();
            case 3:
                // The cast relies on the companion serializer being a GeneratedSerializer, and the
                // array of its child serializers is returned. Kinds 20 and 22 do the same for
                // Entry and Feed.
                return ((GeneratedSerializer) AlternateEnclosure.Companion.serializer()).childSerializers();
            case 4:
                return NoneValue.INSTANCE;
            case 5:
                return EmptyValues.EMPTY;
            case 6:
                // Builds a new Counter on every call rather than reusing one instance.
                return new Counter(IntValues.of(1308617531));
            case 7:
                return null;
            case 8:
                return CategoriesListRoute.INSTANCE.serializer();
            case 9:
                return new IntHolder(0);
            case 10:
                return LocalColors.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 11:
                return true;
            case 12:
                return null;
            case 13:
                // Reports the call before throwing, so reaching kind 13 counts as an error and
                // never yields a default.
                ErrorReporter.report("Unexpected call to default provider");
                throw new UnexpectedCallError(4);
            case 14:
                return UnitValue.INSTANCE;
            case 15:
                return Float.valueOf(1.0f);
            case 16:
                return DnsResponse.Companion.serializer();
            case 17:
                return NameResolver.forName("io.ktor.client.plugins.SaveBody");
            case 18:
                return Boolean.TRUE;
            case 19:
                return Float.valueOf(0.0f);
            case 20:
                return ((GeneratedSerializer) Entry.Companion.serializer()).childSerializers();
            case 21:
                return EpisodeRoute.INSTANCE.serializer();
            case 22:
                return ((GeneratedSerializer) Feed.Companion.serializer()).childSerializers();
            case 23:
                try {
                    // Looks up getThreadSession on SQLiteDatabase by reflection and opens its
                    // access. If the lookup fails for any reason, including the method being
                    // absent, the result is null and no exception escapes.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 24:
                try {
                    // Builds on the getThreadSession method from SQLiteSessionReflection: it looks
                    // for beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on that method's return type.
                    Method method = SQLiteSessionReflection.threadSessionMethod.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            obj = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    // obj stays null when the session method or its return type is missing, and
                    // any throwable also gives null.
                    return obj;
                } catch (Throwable unused2) {
                    return null;
                }
            case 25:
                // Pairs each ktor date enum name with the values of the matching local enum.
                return new NamedEnumDescriptor("io.ktor.util.date.WeekDay", CalendarWeekDay.values());
            case 26:
                return new NamedEnumDescriptor("io.ktor.util.date.Month", CalendarMonth.values());
            case 27:
                // Looks up a value under the KeyEvent class name, and only an Integer result is
                // kept.
                Object obj2 = ReflectionLookup.lookup(ValueEncoder.toClass(ClassRef.of(KeyEvent.class)).getName(), MathFunction.apply(-1442613007157821398L));
                if (obj2 instanceof Integer) {
                    num = (Integer) obj2;
                }
                if (num != null) {
                    return Integer.valueOf(num.intValue());
                }
                // Returned when the lookup gives null or a value that is not an Integer.
                return -1;
            case 28:
                return HomeScreenRoute.INSTANCE.serializer();
            default:
                return new NoDefault();
        }
    }
}
