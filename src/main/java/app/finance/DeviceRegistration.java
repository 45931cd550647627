/*
 * Checks whether this install may use the account named by RateStore.accountNumber. It reads that
 * account's record in the "users" collection and compares the stored deviceId and expirationDate
 * with the current device id from app.a(). Separately, the constructor starts a listen on
 * "old_users_android" for records whose deviceId equals the current device, and passes the result
 * to a SnapshotListener bound to this object. checkActivation must run before saveDevice, because
 * it fills the shared document field that saveDevice writes to. Outcomes reach callers through the
 * success and error callbacks and through app.clientStatus.
 */
package app.finance;

import c.c.a.b.h.f0;
import c.c.d.t.a0;
import c.c.d.t.c0;
import c.c.d.t.f0.h0;
import c.c.d.t.f0.m0;
import c.c.d.t.f0.n0;
import c.c.d.t.f0.t;
import c.c.d.t.f0.u0;
import c.c.d.t.f0.v0;
import c.c.d.t.f0.w0;
import c.c.d.t.f0.x0;
import c.c.d.t.f0.y;
import c.c.d.t.u;

import com.darkpoint.abauniversal.helpers.InvestorApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceRegistration {
    public final FirebaseFirestore firestore;
    public final InvestorApp app;
    /**
     * Reference to the account record; it stays null until checkActivation assigns it. saveDevice
     * throws instead of writing while it is null.
     */
    public c.c.d.t.e document;

    /**
     * Builds the query "deviceId equal to app.a()" on "old_users_android" by hand, runs the same
     * validation steps before adding the filter, and then registers a listener whose result task
     * ends in SnapshotListener(this). The whole lookup starts from the constructor, so every new
     * instance starts another one.
     */
    public DeviceRegistration(InvestorApp app) {
        k.j.b.d.d(app, "app");
        this.app = app;
        FirebaseFirestore instance = FirebaseFirestore.b();
        k.j.b.d.c(instance, "FirebaseFirestore.getInstance()");
        this.firestore = instance;
        u oldUsers = instance.a("old_users_android");
        String deviceId = app.a();

        // Build and validate the "deviceId == current device" filter
        c.c.d.t.i_2 fieldPath = c.c.d.t.i_2.a("deviceId");
        t.a equal = t.a.EQUAL;
        t.a arrayContains = t.a.ARRAY_CONTAINS;
        t.a arrayContainsAny = t.a.ARRAY_CONTAINS_ANY;
        t.a inOperator = t.a.IN;
        t.a notIn = t.a.NOT_IN;
        c.c.a.c.a.D(fieldPath, "Provided field path must not be null.");
        c.c.a.c.a.D(equal, "Provided op must not be null.");
        // The comparison value is produced in one of two ways, chosen by fieldPath.a_4.B(). Either
        // oldUsers.a builds it from the device id, or the reader at oldUsers.b.f parses the device
        // id.
        c.c.e.a.s value = fieldPath.a_4.B() ? oldUsers.a(deviceId) : oldUsers.b.f.e(deviceId, false);
        c.c.d.t.f0.s filter = c.c.d.t.f0.s.c(fieldPath.a_4, equal, value);
        t.a operator = filter.a_4;
        // This block runs only when filter.e() is true. It rejects the filter if the query already
        // uses a different inequality field (first message) or if its first orderBy differs from
        // that field (second message).
        if (filter.e()) {
            c.c.d.t.h0.j_2 existingInequality = oldUsers.a_4.g();
            c.c.d.t.h0.j_2 newInequality = filter.d();
            if (existingInequality != null && !existingInequality.equals(newInequality)) {
                String message = String.format("All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                        existingInequality.n(), newInequality.n());
                throw new IllegalArgumentException(message);
            }
            c.c.d.t.h0.j_2 firstOrderBy = oldUsers.a_4.c();
            if (firstOrderBy != null && !firstOrderBy.equals(newInequality)) {
                String field = newInequality.n();
                String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
                        field, field, firstOrderBy.n());
                throw new IllegalArgumentException(message);
            }
        }
        m0 existingQuery = oldUsers.a_4;
        t.a notEqual = t.a.NOT_EQUAL;
        // The list of conflicting operators is picked by the ordinal of the new filter's operator.
        // Each branch names operators that may not appear with it in one query. The default branch
        // gives an empty list, so the scan below can then never find a conflict.
        int ordinal = operator.ordinal();
        // Operators that may not be combined with the new filter's operator
        List conflictingOperators;
        if (ordinal != 3) {
            switch (ordinal) {
                case 6:
                    conflictingOperators = Arrays.asList(new t.a[]{arrayContains, arrayContainsAny, notIn});
                    break;
                case 7:
                    conflictingOperators = Arrays.asList(new t.a[]{arrayContains, arrayContainsAny, inOperator, notIn});
                    break;
                case 8:
                    conflictingOperators = Arrays.asList(new t.a[]{arrayContainsAny, inOperator, notIn});
                    break;
                case 9:
                    conflictingOperators = Arrays.asList(new t.a[]{arrayContains, arrayContainsAny, inOperator, notIn, notEqual});
                    break;
                default:
                    conflictingOperators = new ArrayList<>();
                    break;
            }
        } else {
            conflictingOperators = Arrays.asList(new t.a[]{notEqual, notIn});
        }
        // Scans the existing filters and stops at the first one of type s whose operator is in the
        // conflict list. When the loop runs out of filters, conflict is reset to null, so any
        // operator read from a non-matching filter along the way is discarded.
        Iterator<t> iterator = existingQuery.d.iterator();
        t.a conflict;
        while (true) {
            if (!iterator.hasNext()) {
                conflict = null;
                break;
            }
            t existingFilter = iterator.next();
            if (!(existingFilter instanceof c.c.d.t.f0.s)) {
                continue;
            }
            conflict = ((c.c.d.t.f0.s) existingFilter).a_4;
            if (conflictingOperators.contains(conflict)) {
                break;
            }
        }
        if (conflict != null) {
            StringBuilder builder = new StringBuilder();
            // A conflict with the same operator gets the "more than one" message. A conflict with
            // a different operator names both operators.
            if (conflict == operator) {
                String message = c.b.a.a.a.i(builder.append("Invalid Query. You cannot use more than one '"), operator.e,
                        "' filter.");
                throw new IllegalArgumentException(message);
            }
            String message = c.b.a.a.a.i(builder.append("Invalid Query. You cannot use '").append(operator.e)
                    .append("' filters with '"), conflict.e, "' filters.");
            throw new IllegalArgumentException(message);
        }
        m0 baseQuery = oldUsers.a_4;
        // These assertions run again on the base query before anything is built: the query must
        // not satisfy i(), it may have only one inequality field, and its first orderBy must be
        // that field.
        c.c.d.t.k0.a.c(!baseQuery.i(), "No filter is allowed for document query");
        c.c.d.t.h0.j_2 inequalityField;
        if (filter.e()) {
            inequalityField = filter.d();
        } else {
            inequalityField = null;
        }
        c.c.d.t.h0.a queryInequality = baseQuery.g();
        c.c.d.t.k0.a.c(queryInequality == null || inequalityField == null || queryInequality.equals(inequalityField), "Query must only have one inequality field");
        c.c.d.t.k0.a.c(baseQuery.a_4.isEmpty() || inequalityField == null || baseQuery.a_4.get(0).b.equals(inequalityField),
                "First orderBy must match inequality field");
        List filters = baseQuery.d;
        // The existing filters are copied and the new filter is appended, so baseQuery itself is
        // never changed. The new m0 keeps every other constructor argument of the base query.
        ArrayList newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        m0 filteredQuery = new m0(baseQuery.e, baseQuery.f, newFilters, baseQuery.a_4, baseQuery.g, baseQuery.h, baseQuery.i, baseQuery.j);
        FirebaseFirestore queryFirestore = oldUsers.b;
        u deviceQuery = new u(filteredQuery, queryFirestore);

        // Fetch the query result once through a snapshot listener
        a0 metadataChanges = a0.DEFAULT;
        deviceQuery.b();
        c.c.a.b.h.i_2 resultSource = new c.c.a.b.h.i_2<>();
        c.c.a.b.h.i_2 registrationSource = new c.c.a.b.h.i_2<>();
        // All three listen flags are set to true before the n0 query listener is built from them.
        c.c.d.t.f0.r.a listenOptions = new c.c.d.t.f0.r.a();
        listenOptions.a = true;
        listenOptions.b = true;
        listenOptions.c = true;
        Executor executor = c.c.d.t.k0.m_2.b;
        c.c.d.t.s snapshotListener = new c.c.d.t.s(resultSource, registrationSource, metadataChanges);
        deviceQuery.b();
        c.c.d.t.t eventListener = new c.c.d.t.t(deviceQuery, snapshotListener);
        c.c.d.t.f0.l_2 asyncListener = new c.c.d.t.f0.l_2<>(executor, eventListener);
        c.c.d.t.f0.a0 client = deviceQuery.b.h;
        m0 coreQuery = deviceQuery.a_4;
        client.b();
        n0 queryListener = new n0(coreQuery, listenOptions, asyncListener);
        c.c.d.t.k0.d asyncQueue = client.c_4;
        y listenTask = new y(client, queryListener);
        // The listen step is not run directly. It is wrapped in b and queued on the client's async
        // queue, so registration happens later, on that queue.
        asyncQueue.a(new c.c.d.t.k0.b(listenTask));
        c.c.d.t.f0.a0 registrationClient = deviceQuery.b.h;
        h0 registration = new h0(registrationClient, queryListener, asyncListener);
        c.c.a.c.a.l(null, registration);
        registrationSource.a_4.q(registration);
        f0 resultTask = resultSource.a_4;
        SnapshotListener resultListener = new SnapshotListener<>(this);
        Objects.requireNonNull(resultTask);
        // The SnapshotListener bound to this object is attached to the result task with executor
        // j_2.a. Whatever the query returns is handled there, not in this class.
        resultTask.e(c.c.a.b.h.j_2.a, resultListener);
    }

    /**
     * Writes the current device to the account document. When isFirstRegistration is true, it
     * updates only deviceId and keeps the stored expirationDate. When it is false, it writes both
     * deviceId and an expirationDate one year from now. The second path ignores the deviceId
     * parameter and reads app.a() again. checkActivation is the only shown caller, and it passes
     * app.a().
     */
    public static final void saveDevice(DeviceRegistration deviceRegistration, String deviceId, boolean isFirstRegistration) {
        Objects.requireNonNull(deviceRegistration);
        Calendar calendar = Calendar.getInstance();
        // Field 1 of java.util.Calendar is YEAR. A call at time T therefore gives an expiration of
        // T plus one year. Only the branch with isFirstRegistration false uses this date.
        calendar.add(1, 1);
        if (isFirstRegistration) {
            c.c.d.t.e document = deviceRegistration.document;
            if (document != null) {
                Object[] moreFieldsAndValues = new Object[0];

                c0 dataReader = document.b.f;
                Comparator comparator = c.c.d.t.k0.u.a_4;

                // Field names and values alternate in this flat list, starting with ["deviceId",
                // deviceId]. moreFieldsAndValues is empty, so only that single pair is ever
                // written.
                ArrayList list = new ArrayList<>();
                list.add("deviceId");
                list.add(deviceId);
                Collections.addAll(list, moreFieldsAndValues);

                // Only the even positions, which hold field names, are type-checked. Each must be
                // a String or an i_2 path before any parsing starts.
                for (int i = 0; i < list.size(); i += 2) {
                    Object field = list.get(i);
                    if (!(field instanceof String) && !(field instanceof c.c.d.t.i_2)) {
                        int fieldNumberFromZero = i + 1;
                        fieldNumberFromZero++;
                        StringBuilder exception = c.b.a.a.a.k("Excepted field name at argument position ");
                        exception.append(fieldNumberFromZero);
                        exception.append(" but got ");
                        exception.append(field);
                        exception.append(" in call to update.  The arguments to update should alternate between field names and values");
                        throw new IllegalArgumentException(exception.toString());
                    }
                }
                Objects.requireNonNull(dataReader);
                // An odd count would make the pair loop below call next() past the end. The
                // assertion stops that before the loop runs.
                c.c.d.t.k0.a.c(list.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                x0 updateSource = x0.Update;
                u0 accumulator = new u0(updateSource);
                v0 userDataWriter = accumulator.a();
                c.c.d.t.h0.m_2 emptyValue = c.c.d.t.h0.m_2.b;
                Objects.requireNonNull(emptyValue);
                c.c.d.t.h0.m_2.a valueBuilder = new c.c.d.t.h0.m_2.a(emptyValue);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Object next2 = iterator.next();
                    boolean isString = next instanceof String;
                    c.c.d.t.k0.a.c(isString || (next instanceof c.c.d.t.i_2), "Expected argument to be String or FieldPath.");
                    c.c.d.t.h0.j_2 path = (isString ? c.c.d.t.i_2.a((String) next) : (c.c.d.t.i_2) next).a_4;
                    // A value of type j_2.c_2 only adds its path to the field mask, and no value
                    // is placed in the builder. Any other value is parsed first, and a null parse
                    // result adds neither a path nor a value.
                    if (next2 instanceof c.c.d.t.j_2.c_2) {
                        userDataWriter.a(path);
                    } else {
                        c.c.d.t.h0.j_2 childPath = userDataWriter.b == null ? null : (c.c.d.t.h0.j_2) userDataWriter.b.l(path);
                        v0 childContext = new v0(accumulator.a_4, childPath, false);
                        if (childPath != null) {
                            for (int i = 0; i < childContext.b.x(); i++) {
                                childContext.e(childContext.b.t(i));
                            }
                        }
                        c.c.e.a.s parsedValue = dataReader.b(next2, childContext);
                        if (parsedValue != null) {
                            userDataWriter.a(path);
                            valueBuilder.c(path, parsedValue);
                        }
                    }
                }
                c.c.d.t.h0.m_2 data = valueBuilder.b();
                // The field mask is built from every path the accumulator recorded. The transforms
                // collected during parsing are kept as an unmodifiable list.
                Set<c.c.d.t.h0.j_2> fieldPaths = accumulator.b;
                c.c.d.t.h0.r.c_2 fieldMask = new c.c.d.t.h0.r.c_2(fieldPaths);
                List unmodifiableList = Collections.unmodifiableList(accumulator.c_4);

                // Mark - executeWrite
                final c.c.d.t.f0.a0 storeWrite = document.b.h;
                c.c.d.t.h0.g_2 docKey = document.a_4;
                // The precondition is built from k_2.a(true), while the other path uses k_2.c_4.
                // The document key comes from the stored document, so this method throws instead
                // of writing when document is null.
                c.c.d.t.h0.r.k_2 precondition = c.c.d.t.h0.r.k_2.a(true);
                ArrayList<c.c.d.t.h0.r.e> list2 = new ArrayList<>();
                // The first mutation is a patch of the parsed data limited to the field mask. A
                // second mutation for the same key is added only when there are transforms, so a
                // plain update produces a list with one entry.
                list2.add(new c.c.d.t.h0.r.j_2(docKey, data, fieldMask, precondition));
                if (!unmodifiableList.isEmpty()) {
                    list2.add(new c.c.d.t.h0.r.n(docKey, unmodifiableList));
                }
                // The mutation list goes to the client in a single call, and the returned task is
                // chained with executor m_2.b and u.b. Nothing here waits for or reports the
                // outcome of the write.
                storeWrite.c(list2).g(c.c.d.t.k0.m_2.b, c.c.d.t.k0.u.b);

            } else {
                k.j.b.d.h("firestoreDocument");
                throw null;
            }
        } else {
            c.c.d.t.e document = deviceRegistration.document;
            if (document != null) {
                // The map has exactly two entries, deviceId and expirationDate, copied from the
                // pairs array in order. A repeated key would keep the later value.
                Pair[] pairs = new Pair[2];
                String currentDeviceId = deviceRegistration.app.a();
                pairs[0] = new Pair<>("deviceId", currentDeviceId);
                k.j.b.d.c(calendar, "calendar");
                Date time = calendar.getTime();
                pairs[1] = new Pair<>("expirationDate", time);
                k.j.b.d.d(pairs, "pairs");
                int capacity = c.c.a.c.a.J1(2);
                HashMap w = new HashMap<>(capacity);
                k.j.b.d.d(w, "$this$putAll");
                k.j.b.d.d(pairs, "pairs");
                for (int index = 0; index < 2; index++) {
                    Pair pair = pairs[index];
                    w.put(pair.getFirst(), pair.getSecond());
                }
                c.c.a.c.a.D(w, "Provided data must not be null.");

                c.c.d.t.y options = c.c.d.t.y.c_4;

                c.c.a.c.a.D(options, "Provided options must not be null.");

                c0 dataReader = document.b.f;
                // A field mask comes from the options only when options.a_4 is set. The same flag
                // picks the merge branch below.
                c.c.d.t.h0.r.c_2 maskOption = options.a_4 ? options.b : null;

                w0 parsed;
                if (options.a_4) {
                    // Merge with a set of field mask paths
                    Objects.requireNonNull(dataReader);
                    x0 mergeSource = x0.MergeSet;
                    u0 accumulator = new u0(mergeSource);
                    c.c.d.t.h0.m_2 parsedData = dataReader.a(w, accumulator.a());
                    // In merge mode, every mask path must cover either a parsed field path or a
                    // transform path. Otherwise it throws, naming the first path it could not
                    // find. Only the transforms whose path some mask path covers are kept.
                    if (maskOption != null) {
                        for (c.c.d.t.h0.j_2 maskPath : maskOption.a_4) {
                            boolean found = false;
                            for (c.c.d.t.h0.j_2 fieldPath : accumulator.b) {
                                if (maskPath.v(fieldPath)) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                Iterator<c.c.d.t.h0.r.d> it = accumulator.c_4.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    if (maskPath.v(it.next().a)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (!found) {
                                throw new IllegalArgumentException(c.b.a.a.a.k("Field '").append(maskPath.n()).append("' is specified in your field mask but not in your input data.").toString());
                            }
                        }
                        ArrayList arrayList = new ArrayList();
                        for (c.c.d.t.h0.r.d castTransform : accumulator.c_4) {
                            c.c.d.t.h0.j_2 transformPath = castTransform.a;
                            boolean inMask = false;
                            Iterator<c.c.d.t.h0.j_2> it2 = maskOption.a_4.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (it2.next().v(transformPath)) {
                                    inMask = true;
                                    break;
                                }
                            }
                            if (inMask) {
                                arrayList.add(castTransform);
                            }
                        }
                        List unmodifiableList2 = Collections.unmodifiableList(arrayList);
                        parsed = new w0(parsedData, maskOption, unmodifiableList2);
                    } else {
                        // With merge set but no explicit mask, the mask is built from every parsed
                        // field path, and all transforms are kept.
                        c.c.d.t.h0.r.c_2 fieldMask2 = new c.c.d.t.h0.r.c_2(accumulator.b);
                        List unmodifiableList3 = Collections.unmodifiableList(accumulator.c_4);
                        parsed = new w0(parsedData, fieldMask2, unmodifiableList3);
                    }
                } else {
                    // A plain set has no field mask and keeps every transform. This is what later
                    // selects the m_2 mutation over the patch.
                    Objects.requireNonNull(dataReader);
                    x0 setSource = x0.Set;
                    u0 setAccumulator = new u0(setSource);
                    c.c.d.t.h0.m_2 setData = dataReader.a(w, setAccumulator.a());
                    parsed = new w0(setData, null, Collections.unmodifiableList(setAccumulator.c_4));
                }

                final c.c.d.t.f0.a0 storeWrite = document.b.h;
                c.c.d.t.h0.g_2 docKey = document.a_4;
                c.c.d.t.h0.r.k_2 precondition = c.c.d.t.h0.r.k_2.c_4;
                ArrayList<c.c.d.t.h0.r.e> list = new ArrayList<>();
                {
                    // A non-null mask produces a patch mutation, and a null mask produces a
                    // full-document m_2 mutation. Both use precondition c_4.
                    c.c.d.t.h0.r.c_2 fieldMask = parsed.b;
                    if (fieldMask != null) {
                        c.c.d.t.h0.m_2 patchData = parsed.a;
                        list.add(new c.c.d.t.h0.r.j_2(docKey, patchData, fieldMask, precondition));
                    } else {
                        c.c.d.t.h0.m_2 setValue = parsed.a;
                        list.add(new c.c.d.t.h0.r.m_2(docKey, setValue, precondition));
                    }
                    if (!parsed.c.isEmpty()) {
                        List<c.c.d.t.h0.r.d> transforms = parsed.c;
                        list.add(new c.c.d.t.h0.r.n(docKey, transforms));
                    }
                }
                storeWrite.c(list).g(c.c.d.t.k0.m_2.b, c.c.d.t.k0.u.b);
            } else {
                k.j.b.d.h("firestoreDocument");
                throw null;
            }
        }
    }

    /**
     * Does nothing and calls neither callback when RateStore.accountNumber is empty. Otherwise it
     * stores the "users" document for that account in document and registers a callback on it.
     * Each snapshot then ends in REGISTERED with success, or NOT_REGISTERED with an error. A
     * record that has no deviceId causes a write instead.
     */
    public final void checkActivation(final Function0<Unit> success, final Function1<? super LoadError, Unit> error) {
        k.j.b.d.d(success, "onSuccess");
        k.j.b.d.d(error, "onError");
        if ((RateStore.accountNumber.length() > 0 ? 1 : 0) != 0) {
            c.c.d.t.e userDocument = this.firestore.a("users").c(RateStore.accountNumber);
            k.j.b.d.c(userDocument, "firestore.collection(FIR\u2026t(Setting.activationCode)");
            // The field is assigned before the callback is registered. saveDevice, which the
            // callback may call, depends on it being set.
            this.document = userDocument;
            userDocument.a(new c.c.d.t.g_2() {
                @Override
                public void a(Object value, c.c.d.t.k_2 exception) {
                    c.c.d.t.f_2 snapshot = (c.c.d.t.f_2) value;
                    try {
                        // A missing snapshot, or one whose c_4 is null, counts as "no account
                        // record". When an exception is also passed, error then runs twice: first
                        // with NOT_EXIST_ERROR, then with READ_ERROR at the end.
                        if (snapshot == null || snapshot.c_4 == null) {
                            app.clientStatus.postValue(ClientStatus.NOT_REGISTERED);
                            error.invoke(LoadError.NOT_EXIST_ERROR);
                        } else {

                            String deviceId = snapshot.d("deviceId");
                            if (deviceId != null && deviceId.length() != 0) {

                                Calendar calendar = Calendar.getInstance();
                                k.j.b.d.c(calendar, "Calendar.getInstance()");
                                // The checks run in order: expiry first, then device match. The
                                // comparison is now.compareTo(expiration) >= 0, so a record
                                // expiring exactly now already counts as expired. A record bound
                                // to another device is reported as NEW_DEVICE_ERROR only while it
                                // is still valid.
                                if (calendar.getTime().compareTo(snapshot.b("expirationDate")) >= 0) {
                                    app.clientStatus.postValue(ClientStatus.NOT_REGISTERED);
                                    error.invoke(LoadError.EXPIRE_ERROR);
                                } else if (!k.j.b.d.a(snapshot.d("deviceId"), app.a())) {
                                    app.clientStatus.postValue(ClientStatus.NOT_REGISTERED);
                                    error.invoke(LoadError.NEW_DEVICE_ERROR);
                                } else {
                                    app.clientStatus.postValue(ClientStatus.REGISTERED);
                                    success.invoke();
                                }

                            } else {
                                // New device registration
                                Date expirationDate = snapshot.b("expirationDate");

                                boolean notExpired = true;
                                if (expirationDate == null) {
                                    DeviceRegistration.saveDevice(DeviceRegistration.this, app.a(), false);
                                } else {
                                    Calendar calendar = Calendar.getInstance();
                                    k.j.b.d.c(calendar, "Calendar.getInstance()");
                                    if (expirationDate.compareTo(calendar.getTime()) <= 0) {
                                        notExpired = false;
                                    }
                                    if (notExpired) {
                                        DeviceRegistration.saveDevice(DeviceRegistration.this, app.a(), true);
                                    } else {
                                        error.invoke(LoadError.EXPIRE_ERROR);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception is reported as READ_ERROR only when its localized message
                        // is non-null. For one with a null message, such as some
                        // NullPointerExceptions, neither callback runs.
                        if (e.getLocalizedMessage() != null) {
                            error.invoke(LoadError.READ_ERROR);
                        }
                    }

                    // The exception argument is checked after the snapshot has been handled. It
                    // can therefore add a READ_ERROR call after an earlier success or error call
                    // for the same snapshot.
                    if (exception != null) {
                        k.j.b.d.c(exception, "exception");
                        if (exception.getLocalizedMessage() != null) {
                            error.invoke(LoadError.READ_ERROR);
                        }
                    }
                }
            });
        }
    }
}
