// Helpers shared by the report pages: each page asks its bridge (window.Android) for its JSON
// and writes the values into the page with these.
function applyMargin(m) {
    document.body.style.margin = m.top + 'mm ' + m.right + 'mm ' + m.bottom + 'mm ' + m.left + 'mm';
}
function add(parent, tag, text) {
    var e = document.createElement(tag);
    if (text !== undefined) e.textContent = (text === null ? '-' : text);
    parent.appendChild(e);
    return e;
}
function list(a) {
    var out = [];
    for (var i = 0; a && i < a.length; i++) out.push(a[i]);
    return out;
}
function or(v) {
    return v === undefined || v === null ? '-' : v;
}
function table(parent, head, rows) {
    var t = add(parent, 'table');
    if (head.length) {
        var tr = add(t, 'tr');
        head.forEach(function (h) { add(tr, 'th', or(h)); });
    }
    rows.forEach(function (r) {
        var tr = add(t, 'tr');
        r.forEach(function (c) { add(tr, 'td', or(c)); });
    });
    return t;
}
function header(parent, h) {
    ['org', 'motto', 'schoolName', 'schoolUdise', 'address', 'pageTitle', 'pageYear', 'pageSem', 'pageStdDiv']
        .forEach(function (k) { if (h[k] !== undefined) add(parent, k == 'pageTitle' ? 'h2' : 'p', h[k]); });
}
function signer(parent, s) {
    var d = add(parent, 'div');
    d.className = 'sign';
    add(d, 'span', or(s.teacher_label) + ': ' + or(s.teacher));
    add(d, 'span', or(s.hm_label) + ': ' + or(s.hm));
}
function photo(parent, path, present) {
    if (present == 1) {
        var img = add(parent, 'img');
        img.className = 'photo';
        img.src = 'file://' + path;
    }
}
function find(a, test) {
    for (var i = 0; i < a.length; i++) if (test(a[i])) return a[i];
    return {};
}
// The result sheets (pages 6 and 8): one row per student with each subject's marks and grade,
// then the grade counts of the subjects outside category "001".
function resultSheet(p, d, k) {
    var m = d.pageMargin;
    header(p, d[k.head]);
    var cols = [0, 1, 2].concat(m.gender ? [3] : [], m.cast ? [4] : [], m.attend ? [5] : []);
    var th = list(d[k.th]), sub = list(d[k.subHead]), tot = list(d[k.total]);
    var head = cols.map(function (c) { return th[c]; });
    d[k.subjects].forEach(function (s) { sub.forEach(function (h) { head.push(s.subjectName + ' ' + h); }); });
    head = head.concat(m.percent ? tot : [tot[0], tot[2]]);
    table(p, head, d[k.students].map(function (st) {
        var v = [st.srNo + 1, st.studentRollNo, st.studentName, st.studentGender, st.studentCat, st.attendance];
        var row = cols.map(function (c) { return v[c]; });
        d[k.subjects].forEach(function (s) {
            var g = find(d[k.marks], function (x) { return x.feseStudentId == st.studentId && x.feseSubjectId == s.subjectCode; });
            row.push(g.tet, g.grade);
        });
        return row.concat(m.percent ? [st.total, st.percent, st.totalGrade] : [st.total, st.totalGrade]);
    }));
    var ekwat = list(d.ekwatHead), counts = d.ekwatGradeCount;
    table(p, ekwat, d[k.subjects].filter(function (s) { return s.subjectCategory != '001'; }).map(function (s) {
        var row = [s.subjectName];
        for (var i = 1; i <= 10; i++) row.push(counts[s.subjectCode + '_' + i]);
        return row;
    }));
    signer(p, d.signer);
}
