/*
 * Serves a catalogue of exam formulas from one process-wide holder. It prefers a JSON asset and
 * otherwise uses a list built into the code, which covers Physics, Chemistry and Mathematics. A
 * caller invokes load with a Context; load reads the asset through parse, which validates it, and
 * stores the result in a volatile cache. Until that succeeds, and whenever the asset is missing or
 * fails validation, every query sees the built-in list instead. All query methods go through
 * getAllFormulas, so subject filtering, chapter listing and text search behave the same on either
 * source. The only state change is the cache assignment inside load.
 */
package dev.lockin.os.data

import android.content.Context
import com.google.gson.Gson
import java.io.Reader

/**
 * Being a Kotlin object, there is exactly one instance per process, so the cached list is shared
 * by every caller and thread.
 */
object JeeFormulaRepository {
    /**
     * Null until load has parsed the asset successfully; after that, nothing in this object
     * reassigns it. Volatile lets the lock-free reads in getAllFormulas see a value that load
     * wrote on another thread, while the write itself happens under load's lock.
     */
    @Volatile
    private var loaded: List<JeeFormula>? = null

    /**
     * Reads the cache without locking. Before load succeeds this yields the built-in list, so a
     * caller may query before loading and later get a different list once loading finishes.
     */
    fun getAllFormulas(): List<JeeFormula> = loaded ?: legacyFormulas

    /**
     * Returns formulas whose subject matches ignoring case; for example "physics" selects the
     * entries whose subject is "Physics".
     */
    fun getBySubject(subject: String): List<JeeFormula> {
        // Only the exact, case-sensitive string "All" means no filtering. "all" falls through to
        // the filter below and keeps only entries whose subject is some casing of "all", which no
        // built-in entry has.
        if (subject == "All") return getAllFormulas()
        // The filter keeps source order, so results appear in the same order as the underlying
        // list.
        return getAllFormulas().filter { it.subject.equals(subject, ignoreCase = true) }
    }

    /**
     * Matches chapter names across every subject, ignoring case. The built-in list uses
     * "Thermodynamics" under both Physics and Chemistry, so getByChapter("thermodynamics") returns
     * the three Physics entries plus the one Chemistry entry.
     */
    fun getByChapter(chapter: String): List<JeeFormula> {
        return getAllFormulas().filter { it.chapter.equals(chapter, ignoreCase = true) }
    }

    /**
     * Accepts "All" like getBySubject, in which case it lists chapters from every subject at once.
     */
    fun getChapters(subject: String): List<String> {
        // distinct removes repeats, so the three Mathematics entries in "Calculus" collapse into
        // one item. It compares case-sensitively, though, so "Calculus" and "calculus" from an
        // asset would both appear. sorted uses natural String order, which places every uppercase
        // letter before any lowercase one; it is not a locale-aware alphabetical order.
        return getBySubject(subject).map { it.chapter }.distinct().sorted()
    }

    // Falls back to the built-in list when the asset is missing or invalid.
    @Synchronized
    fun load(context: Context): List<JeeFormula> {
        // Once a parsed list is cached, later calls return it without touching the assets again.
        // Because the method is synchronized, two threads calling load together never both parse
        // the file; the second one waits and then returns the first one's result here.
        loaded?.let { return it }
        // runCatching turns any failure into a null result instead of an exception. That covers a
        // missing asset, a read error, JSON that Gson rejects, and a failed require in parse.
        val parsed = runCatching {
            // use closes the reader after parse returns or throws, so the asset stream is not left
            // open on either path. The JSON must be a top-level array of formula objects, because
            // parse reads it as an array.
            context.assets.open("jee-formulas.json").bufferedReader().use(::parse)
        }.getOrNull()
        // Only a list that passed validation is cached; any failure leaves the cache null.
        if (parsed != null) {
            // Written while holding the object's lock; readers outside the lock depend on the
            // field being volatile to see it.
            loaded = parsed
            // Returns the same list instance that is now cached, so this caller and later
            // getAllFormulas calls see identical data.
            return parsed
        }
        // The fallback is returned but not cached. Each later call to load therefore retries
        // opening and parsing the asset, and getAllFormulas keeps serving the built-in list
        // meanwhile.
        return legacyFormulas
    }

    /**
     * Turns a JSON array into formulas and validates them, throwing rather than returning a
     * partial list. It neither reads nor writes the cache, so it can be called on any Reader, for
     * example to check a file. The caller owns the reader and closes it.
     */
    fun parse(reader: Reader): List<JeeFormula> {
        // Gson maps each array element onto JeeFormula by field name, and the resulting array is
        // turned into a List for the checks and the return value.
        val formulas = Gson().fromJson(reader, Array<JeeFormula>::class.java).toList()
        // Rejects an empty array and any duplicate id. Duplicates are found by comparing sizes:
        // with ids "a", "b", "a" the distinct list has 2 items against 3 formulas, so require
        // throws IllegalArgumentException.
        require(formulas.isNotEmpty() && formulas.map { formula -> formula.id }.distinct().size == formulas.size)
        // Every entry must have a non-blank chapterId, equation and description; values made only
        // of whitespace count as blank. Title, subject, chapter and tip are not checked here.
        require(
            formulas.all { formula ->
                formula.chapterId.isNotBlank() &&
                    formula.equation.isNotBlank() &&
                    formula.description.isNotBlank()
            }
        )
        // Reached only when both requirements hold, so a list returned from here is never empty
        // and has unique ids.
        return formulas
    }

    /**
     * First narrows to a subject using the same "All" rule as getBySubject. It then keeps formulas
     * in which the query appears as a substring of any of the listed text fields.
     */
    fun search(query: String, subject: String = "All"): List<JeeFormula> {
        // Trimming and lowercasing make the match ignore surrounding spaces and letter case, and
        // Kotlin's lowercase() does not depend on the device locale. For example, "  BERNOULLI "
        // becomes "bernoulli" and matches the Physics fluid entry whose equation begins
        // "Bernoulli:". An empty or all-space query becomes the empty string, which every string
        // contains, so the whole subject list is returned.
        val lowercaseQuery = query.trim().lowercase()
        // Each candidate field is lowercased before comparing. Subject and id are not among the
        // searched fields, so a query such as "physics" only finds entries that mention it in
        // their text. Results keep the order of the source list.
        return getBySubject(subject).filter { formula ->
            listOf(formula.title, formula.chapter, formula.equation, formula.description, formula.tip)
                .any { it.lowercase().contains(lowercaseQuery) }
        }
    }

    /**
     * The built-in catalogue, used whenever no asset has been cached. Subjects are spelled exactly
     * "Physics", "Chemistry" and "Mathematics", and these are the values that subject filters
     * compare against. This list never goes through parse, so its entries are not checked against
     * the requirements there, and none of them passes a chapterId argument. As a property of the
     * object, it is built once when the object is first initialised.
     */
    private val legacyFormulas = listOf(
        // ================= PHYSICS =================
        JeeFormula(
            id = "p_kin_01",
            subject = "Physics",
            chapter = "Kinematics",
            title = "Equations of Motion (Constant a)",
            equation = "v = u + at  |  s = ut + ½at²  |  v² = u² + 2as  |  s_n = u + ½a(2n - 1)",
            description = "Applicable only when acceleration 'a' is uniform and rectilinear.",
            tip = "Shortcut: Distance in n-th second is s_n = u + (a/2)(2n-1)"
        ),
        JeeFormula(
            id = "p_kin_02",
            subject = "Physics",
            chapter = "Kinematics",
            title = "Projectile Motion (Flat Ground)",
            equation = "T = (2u sin θ)/g  |  H_max = (u² sin² θ)/(2g)  |  R = (u² sin 2θ)/g",
            description = "Trajectory: y = x tan θ - gx² / (2u² cos² θ) = x tan θ(1 - x/R)",
            tip = "Max range occurs at θ = 45° where R_max = u²/g and H = R/4"
        ),
        JeeFormula(
            id = "p_kin_03",
            subject = "Physics",
            chapter = "Kinematics",
            title = "Relative Velocity",
            equation = "v_AB = v_A - v_B  |  a_AB = a_A - a_B",
            description = "Relative motion in 1D and 2D; used for shortest distance of approach and river-boat problems.",
            tip = "Shortest time across river: swim perpendicular to flow; t = d / v_br"
        ),
        JeeFormula(
            id = "p_nl_01",
            subject = "Physics",
            chapter = "Laws of Motion",
            title = "Newton's 2nd Law & Momentum",
            equation = "Closed system: F_net = dp/dt; fixed mass: F_net = ma; J = ∫ F dt = Δp",
            description = "The closed-system momentum law must not be applied to a rocket without accounting for momentum flux.",
            tip = "Rocket thrust magnitude = exhaust speed × mass ejection rate; ideal Δv = u_ex ln(m0/m)."
        ),
        JeeFormula(
            id = "p_nl_02",
            subject = "Physics",
            chapter = "Laws of Motion",
            title = "Friction",
            equation = "f_s ≤ μ_s N  |  f_k = μ_k N  |  Angle of Repose: tan θ = μ_s",
            description = "Static friction is self-adjusting up to limiting value f_lim = μ_s N.",
            tip = "On inclined plane, sliding starts when inclination θ exceeds angle of friction λ"
        ),
        JeeFormula(
            id = "p_wep_01",
            subject = "Physics",
            chapter = "Work, Energy & Power",
            title = "Work-Energy Theorem",
            equation = "W_net = ΔK = K_f - K_i  |  W_c = -ΔU  |  W_ext + W_nc = ΔE_mech",
            description = "Work done by all forces equals change in kinetic energy.",
            tip = "Conservative forces satisfy curl(F) = 0 and F = -dU/dr"
        ),
        JeeFormula(
            id = "p_wep_02",
            subject = "Physics",
            chapter = "Work, Energy & Power",
            title = "Power & Vertical Circular Motion",
            equation = "P = dW/dt = F · v  |  v_bottom(min) = √(5gR)  |  v_top(min) = √(gR)",
            description = "For a complete vertical loop of string: Tension at bottom T_b = 6mg.",
            tip = "For light rod: v_bottom(min) = √(4gR) and v_top = 0"
        ),
        JeeFormula(
            id = "p_com_01",
            subject = "Physics",
            chapter = "Center of Mass",
            title = "Center of Mass Coordinates",
            equation = "r_cm = (∑ m_i r_i) / (∑ m_i)  = (1/M) ∫ r dm",
            description = "Velocity of CM: v_cm = (∑ m_i v_i)/M. Shift in CM when cavity is removed: r_new = (M r - m r')/(M - m).",
            tip = "Semicircular ring CM is at 2R/π; Semicircular disc CM is at 4R/(3π) from center"
        ),
        JeeFormula(
            id = "p_com_02",
            subject = "Physics",
            chapter = "Collisions",
            title = "Coefficient of Restitution",
            equation = "e = (v2 - v1)/(u1 - u2)  |  e = 1 (Elastic), e = 0 (Completely Inelastic)",
            description = "Linear momentum is always conserved during collisions in absence of external impulsive forces.",
            tip = "Head-on elastic collision of equal masses: velocities exchange completely"
        ),
        JeeFormula(
            id = "p_rot_01",
            subject = "Physics",
            chapter = "Rotational Motion",
            title = "Moment of Inertia Theorems",
            equation = "Parallel Axis: I = I_cm + Md²  |  Perpendicular Axis (2D): I_z = I_x + I_y",
            description = "Ring: MR²  |  Disc: ½MR²  |  Solid Sphere: ⅖MR²  |  Hollow Sphere: ⅔MR²  |  Rod: (1/12)ML²",
            tip = "Radius of gyration k = √(I/M)"
        ),
        JeeFormula(
            id = "p_rot_02",
            subject = "Physics",
            chapter = "Rotational Motion",
            title = "Torque & Rolling Motion",
            equation = "τ = r × F = I α  |  L = r × p = I ω  |  K_rolling = ½M v_cm² (1 + k²/R²)",
            description = "Pure rolling on flat ground: v_cm = R ω, a_cm = R α.",
            tip = "Acceleration down incline: a = (g sin θ) / (1 + I/(MR²))"
        ),
        JeeFormula(
            id = "p_grav_01",
            subject = "Physics",
            chapter = "Gravitation",
            title = "Gravitational Field & Potential",
            equation = "F = G M m / r²  |  V(r) = -G M / r  |  g_h = g (1 - 2h/R)  |  g_d = g (1 - d/R)",
            description = "Escape velocity: v_e = √(2GM/R) = √(2gR) ≈ 11.2 km/s on Earth.",
            tip = "Orbital velocity: v_o = √(GM/r). Kepler's 3rd law: T² ∝ r³"
        ),
        JeeFormula(
            id = "p_fluid_01",
            subject = "Physics",
            chapter = "Properties of Matter",
            title = "Elasticity (Stress & Strain)",
            equation = "Y = (F/A) / (ΔL/L)  |  B = -V (ΔP/ΔV)  |  Energy density u = ½ × Stress × Strain = ½ Y (Strain)²",
            description = "Young's modulus Y, Bulk modulus B, Shear modulus η. Poisson ratio -1 ≤ σ ≤ 0.5.",
            tip = "Thermal stress in clamped rod: F/A = Y α ΔT"
        ),
        JeeFormula(
            id = "p_fluid_02",
            subject = "Physics",
            chapter = "Properties of Matter",
            title = "Fluid Dynamics & Surface Tension",
            equation = "Bernoulli: P + ½ρv² + ρgh = const  |  Excess Pressure (Bubble): ΔP = 4T/R (soap), 2T/R (liquid)",
            description = "Equation of continuity: A1 v1 = A2 v2. Capillary rise: h = (2T cos θ)/(ρ g r).",
            tip = "Torricelli speed of efflux: v = √(2gh). Terminal velocity: v_t = (2/9) r²(ρ - σ)g / η"
        ),
        JeeFormula(
            id = "p_thermo_01",
            subject = "Physics",
            chapter = "Thermodynamics",
            title = "Thermal Expansion & Calorimetry",
            equation = "ΔL = α L ΔT  |  β = 2α  |  γ = 3α  |  Q = m c ΔT = m L",
            description = "Calorimetry: Heat gained by cold body = Heat lost by hot body (in isolated system).",
            tip = "Water density is maximum at 4°C (anomalous expansion)"
        ),
        JeeFormula(
            id = "p_thermo_02",
            subject = "Physics",
            chapter = "Thermodynamics",
            title = "1st Law & Gas Processes",
            equation = "ΔU = Q - W  |  W_iso = nRT ln(V2/V1)  |  W_adi = (P1 V1 - P2 V2)/(γ - 1) = nR(T1 - T2)/(γ - 1)",
            description = "Adiabatic equation: PV^γ = const, TV^(γ-1) = const, T^γ P^(1-γ) = const.",
            tip = "Molar heat capacities: C_p - C_v = R, γ = C_p / C_v = 1 + 2/f where f = degrees of freedom"
        ),
        JeeFormula(
            id = "p_thermo_03",
            subject = "Physics",
            chapter = "Thermodynamics",
            title = "Heat Transfer & Radiation",
            equation = "dQ/dt = (kA/L) ΔT  |  Stefan-Boltzmann: P = e σ A (T⁴ - T₀⁴)  |  Wien: λ_max T = b",
            description = "Newton's Law of Cooling: dT/dt = -k (T - T_0) where b ≈ 2.898 × 10⁻³ m·K.",
            tip = "Thermal resistance in series: R_eq = R1 + R2 = (L1/k1 A) + (L2/k2 A)"
        ),
        JeeFormula(
            id = "p_shm_01",
            subject = "Physics",
            chapter = "Oscillations (SHM)",
            title = "Simple Harmonic Motion",
            equation = "x = A sin(ωt + φ)  |  v = ω √(A² - x²)  |  a = -ω² x  |  T = 2π/ω",
            description = "Spring-block: T = 2π √(m/k). Simple pendulum: T = 2π √(L/g).",
            tip = "Total Energy in SHM: E = ½ m ω² A² = const (K_avg = ½ E, U_avg = ½ E over a period)"
        ),
        JeeFormula(
            id = "p_shm_02",
            subject = "Physics",
            chapter = "Waves",
            title = "Doppler Effect & Standing Waves",
            equation = "f' = f [(v ± v_o) / (v ∓ v_s)]  |  Beats: f_b = |f1 - f2|  |  v = √(T/μ)",
            description = "Organ pipe: Closed pipe f_n = (2n-1) v / (4L), Open pipe f_n = n v / (2L).",
            tip = "For string fixed at both ends: Fundamental frequency f1 = (1/2L) √(T/μ)"
        ),
        JeeFormula(
            id = "p_elec_01",
            subject = "Physics",
            chapter = "Electrostatics",
            title = "Coulomb's Law & Electric Potential",
            equation = "F = q1 q2 / (4πε₀ r²)  |  E = -∇V  |  V_dipole = (k p cos θ)/r²  |  τ_dipole = p × E",
            description = "Electric field due to line charge: E = λ / (2πε₀ r). Infinite sheet: E = σ / (2ε₀).",
            tip = "Potential energy of dipole in E: U = -p · E. Work done to rotate from θ1 to θ2: W = pE(cos θ1 - cos θ2)"
        ),
        JeeFormula(
            id = "p_elec_02",
            subject = "Physics",
            chapter = "Capacitors",
            title = "Capacitance & Dielectrics",
            equation = "C = ε₀ A / d  |  C_with_dielectric = K C₀  |  Energy U = ½ C V² = Q² / (2C)",
            description = "Series: 1/C_eq = 1/C1 + 1/C2. Parallel: C_eq = C1 + C2.",
            tip = "Energy density in electric field: u_E = ½ ε₀ E²"
        ),
        JeeFormula(
            id = "p_curr_01",
            subject = "Physics",
            chapter = "Current Electricity",
            title = "Ohm's Law & Kirchhoff's Rules",
            equation = "V = I R  |  I = n e A v_d  |  R = ρ L / A  |  P = V I = I² R = V² / R",
            description = "Kirchhoff's Junction Rule: ∑ I_in = ∑ I_out. Loop Rule: ∑ ΔV = 0.",
            tip = "Wheatstone bridge balance condition: P/Q = R/S (no current through galvanometer)"
        ),
        JeeFormula(
            id = "p_mag_01",
            subject = "Physics",
            chapter = "Magnetism",
            title = "Magnetic Force & Biot-Savart Law",
            equation = "F = q(E + v × B)  |  dB = (μ₀/4π) (I dl × r̂)/r²  |  B_wire = μ₀ I / (2π d)",
            description = "Circular coil center: B = μ₀ I / (2R). Axis: B = μ₀ I R² / [2(R² + x²)^(3/2)].",
            tip = "Radius of charged particle in B: r = mv / (qB) = √(2mK) / (qB). Time period T = 2πm / (qB)"
        ),
        JeeFormula(
            id = "p_emi_01",
            subject = "Physics",
            chapter = "EMI & AC",
            title = "Faraday's Law & AC Circuits",
            equation = "ε = -dΦ/dt = -L (dI/dt)  |  Z = √[R² + (X_L - X_C)²]  |  tan φ = (X_L - X_C) / R",
            description = "Resonance frequency: ω₀ = 1/√(LC). Quality factor Q = (1/R) √(L/C).",
            tip = "Average AC Power: P_avg = V_rms I_rms cos φ where cos φ = R/Z is power factor"
        ),
        JeeFormula(
            id = "p_opt_01",
            subject = "Physics",
            chapter = "Optics",
            title = "Lens & Mirror Formulas",
            equation = "Mirror: 1/v + 1/u = 1/f  |  Lens: 1/v - 1/u = 1/f  |  Lens Maker: 1/f = (μ-1)(1/R1 - 1/R2)",
            description = "YDSE fringe width: β = λ D / d. Path difference Δx = d sin θ ≈ yd/D.",
            tip = "Total Internal Reflection critical angle: sin θ_c = 1/μ"
        ),
        JeeFormula(
            id = "p_mod_01",
            subject = "Physics",
            chapter = "Modern Physics",
            title = "Photoelectric & Bohr Model",
            equation = "E = hν = hc/λ  |  hc/λ = Φ + K_max = Φ + e V_s  |  r_n = 0.529 n²/Z Å",
            description = "Bohr energy: E_n = -13.6 Z²/n² eV. De Broglie wavelength: λ = h/p = h/√(2mE).",
            tip = "Radioactive decay: N = N0 e^(-λt). Half-life T_half = ln 2 / λ ≈ 0.693 / λ"
        ),
        // ================= CHEMISTRY =================
        JeeFormula(
            id = "c_mole_01",
            subject = "Chemistry",
            chapter = "Mole Concept",
            title = "Stoichiometry & Concentrations",
            equation = "Moles = Mass / MolarMass  |  Molarity M = moles/V(L)  |  Molality m = moles/mass_solvent(kg)",
            description = "Normality N = M × n-factor. Mole fraction X_A = n_A / (n_A + n_B).",
            tip = "Ideal gas density: d = (P M) / (R T). Average atomic mass: M_avg = ∑(M_i × %_i)/100"
        ),
        JeeFormula(
            id = "c_atom_01",
            subject = "Chemistry",
            chapter = "Atomic Structure",
            title = "Quantum & Orbital Energies",
            equation = "Δx · Δp ≥ h / (4π)  |  λ = h / (m v)  |  1/λ = R_H Z² (1/n1² - 1/n2²)",
            description = "Rydberg constant R_H ≈ 109,677 cm⁻¹. Total nodes = n - 1 (Radial = n - l - 1, Angular = l).",
            tip = "Spin magnetic moment: μ = √[n(n + 2)] B.M. where n is number of unpaired electrons"
        ),
        JeeFormula(
            id = "c_thermo_01",
            subject = "Chemistry",
            chapter = "Thermodynamics",
            title = "Enthalpy & Gibbs Free Energy",
            equation = "ΔH = ΔU + Δn_g R T  |  ΔG = ΔH - T ΔS  |  ΔG° = -R T ln K_eq = -n F E°_cell",
            description = "Spontaneity criterion: ΔG < 0 at constant T and P.",
            tip = "Hess's Law: ΔH_reaction = ∑ ΔH_f(products) - ∑ ΔH_f(reactants)"
        ),
        JeeFormula(
            id = "c_equil_01",
            subject = "Chemistry",
            chapter = "Equilibrium",
            title = "Chemical & Ionic Equilibrium",
            equation = "K_p = K_c (R T)^(Δn_g)  |  pH = -log[H⁺]  |  Henderson: pH = pK_a + log([Salt]/[Acid])",
            description = "Solubility product for A_x B_y: K_sp = x^x y^y S^(x+y).",
            tip = "Degree of dissociation for weak electrolyte: α = √(K_a / C) (Ostwald's dilution law)"
        ),
        JeeFormula(
            id = "c_electro_01",
            subject = "Chemistry",
            chapter = "Electrochemistry",
            title = "Nernst Equation & Conductance",
            equation = "E_cell = E°_cell - (0.0591 / n) log Q  (at 298 K)  |  ΔG° = -n F E°_cell",
            description = "Faraday's 1st Law: w = Z I t where Z = EquivalentWeight / 96500.",
            tip = "Kohlrausch's Law: Λ°_m(electrolyte) = ν₊ λ°₊ + ν₋ λ°₋"
        ),
        JeeFormula(
            id = "c_kinetics_01",
            subject = "Chemistry",
            chapter = "Chemical Kinetics",
            title = "Rate Laws & Arrhenius Equation",
            equation = "k = A e^(-E_a / RT)  |  ln(k2/k1) = (E_a / R) (1/T1 - 1/T2)  |  t_half = 0.693 / k (1st order)",
            description = "Zero order: [A] = [A]0 - kt, t_half = [A]0 / (2k). 1st order: ln([A]0/[A]) = kt.",
            tip = "Units of rate constant k: (mol/L)^(1-n) s⁻¹ where n is overall order"
        ),
        JeeFormula(
            id = "c_soln_01",
            subject = "Chemistry",
            chapter = "Solutions",
            title = "Colligative Properties",
            equation = "ΔP / P° = i X_solute  |  ΔT_b = i K_b m  |  ΔT_f = i K_f m  |  π = i C R T",
            description = "Van't Hoff factor: i = 1 + (n - 1)α for dissociation; i = 1 + (1/n - 1)α for association.",
            tip = "Raoult's Law for ideal binary solution: P_total = P°_A X_A + P°_B X_B"
        ),
        JeeFormula(
            id = "c_bond_01",
            subject = "Chemistry",
            chapter = "Chemical Bonding",
            title = "Hybridization & Bond Order",
            equation = "Steric No = ½ [V + M - C + A]  |  Bond Order = ½ (N_b - N_a)",
            description = "SN = 2 (sp, linear), 3 (sp², trigonal), 4 (sp³, tetrahedral), 5 (sp³d, TBP), 6 (sp³d², octahedral).",
            tip = "Paramagnetic if unpaired electrons exist in MOT orbitals (e.g. O2 is paramagnetic with BO = 2)"
        ),
        JeeFormula(
            id = "c_coord_01",
            subject = "Chemistry",
            chapter = "Coordination Compounds",
            title = "Crystal Field Theory (CFT)",
            equation = "Δ_t = (4/9) Δ_o  |  CFSE(octahedral) = (-0.4 n_t2g + 0.6 n_eg) Δ_o + m P",
            description = "Spectrochemical series: I⁻ < Br⁻ < S²⁻ < SCN⁻ < Cl⁻ < F⁻ < OH⁻ < H2O < NH3 < en < CN⁻ < CO.",
            tip = "Strong field ligands cause pairing (low spin complex, Δ_o > P)"
        ),
        JeeFormula(
            id = "c_goc_01",
            subject = "Chemistry",
            chapter = "General Organic Chemistry",
            title = "Electronic Effects & Stabilities",
            equation = "Carbocation stability: 3° > 2° > 1° > CH3⁺  (Hyperconjugation + Inductive)",
            description = "Carbanion stability: CH3⁻ > 1° > 2° > 3°  |  Free radical stability matches carbocation.",
            tip = "Aromaticity (Hückel rule): Cyclic, planar, completely conjugated with (4n + 2) π electrons"
        ),
        JeeFormula(
            id = "c_rxn_01",
            subject = "Chemistry",
            chapter = "Organic Reactions",
            title = "Key Named Reactions Shortcuts",
            equation = "Aldol: 2 RCHO (α-H) + dil. NaOH → β-hydroxy aldehyde → α,β-unsaturated aldehyde",
            description = "Cannizzaro: 2 HCHO (no α-H) + conc. NaOH → CH3OH + HCOONa.",
            tip = "Lucas Test: ZnCl2 + conc. HCl: 3° alcohol gives instant turbidity, 2° in 5 min, 1° requires heating"
        ),
        // ================= MATHEMATICS =================
        JeeFormula(
            id = "m_quad_01",
            subject = "Mathematics",
            chapter = "Quadratic Equations",
            title = "Roots & Nature",
            equation = "x = [-b ± √(b² - 4ac)] / (2a)  |  Sum = -b/a  |  Product = c/a",
            description = "Discriminant D = b² - 4ac. D > 0: real & distinct; D = 0: real & equal; D < 0: imaginary conjugate roots.",
            tip = "Condition for common root between two quadratics: (c1 a2 - c2 a1)² = (b1 c2 - b2 c1)(a1 b2 - a2 b1)"
        ),
        JeeFormula(
            id = "m_seq_01",
            subject = "Mathematics",
            chapter = "Sequences & Series",
            title = "AP, GP & Special Series",
            equation = "AP: T_n = a + (n-1)d, S_n = n/2 [2a + (n-1)d]  |  GP: S_n = a(r^n - 1)/(r - 1), S_∞ = a/(1 - r)",
            description = "AM ≥ GM ≥ HM for positive numbers. ∑ n = n(n+1)/2, ∑ n² = n(n+1)(2n+1)/6, ∑ n³ = [n(n+1)/2]².",
            tip = "Arithmetic-Geometric Progression (AGP): S_∞ = a/(1-r) + dr/(1-r)² for |r| < 1"
        ),
        JeeFormula(
            id = "m_mat_01",
            subject = "Mathematics",
            chapter = "Matrices & Determinants",
            title = "Properties & Inverses",
            equation = "A · adj(A) = |A| I  |  |adj(A)| = |A|^(n-1)  |  |A^T| = |A|  |  |AB| = |A||B|",
            description = "A⁻¹ = adj(A) / |A| (exists if |A| ≠ 0). Trace: tr(A + B) = tr(A) + tr(B).",
            tip = "Cramer's Rule: System has unique solution if Δ ≠ 0; infinite if Δ = Δx = Δy = Δz = 0; no solution if Δ = 0 and any Δ_i ≠ 0"
        ),
        JeeFormula(
            id = "m_perm_01",
            subject = "Mathematics",
            chapter = "Permutations & Combinations",
            title = "Counting Principles",
            equation = "nPr = n! / (n - r)!  |  nCr = n! / [r! (n - r)!]  |  nCr + nC(r-1) = (n+1)Cr",
            description = "Number of non-negative integer solutions to x1 + x2 + ... + xr = n is (n + r - 1)C(r - 1).",
            tip = "Derangements of n items: D_n = n! [1 - 1/1! + 1/2! - 1/3! + ... + (-1)^n / n!]"
        ),
        JeeFormula(
            id = "m_trig_01",
            subject = "Mathematics",
            chapter = "Trigonometry",
            title = "Compound & Multiple Angles",
            equation = "sin(A ± B) = sin A cos B ± cos A sin B  |  cos(A ± B) = cos A cos B ∓ sin A sin B",
            description = "tan(A ± B) = (tan A ± tan B) / (1 ∓ tan A tan B)  |  sin 2A = 2 sin A cos A = 2 tan A / (1 + tan² A)",
            tip = "cos 2A = cos² A - sin² A = 2 cos² A - 1 = 1 - 2 sin² A = (1 - tan² A) / (1 + tan² A)"
        ),
        JeeFormula(
            id = "m_inv_01",
            subject = "Mathematics",
            chapter = "Inverse Trigonometry",
            title = "Standard Principal Values",
            equation = "sin⁻¹ x + cos⁻¹ x = π/2  |  tan⁻¹ x + cot⁻¹ x = π/2  (for x ∈ [-1, 1])",
            description = "tan⁻¹ x + tan⁻¹ y = tan⁻¹ [(x + y)/(1 - xy)] (for xy < 1).",
            tip = "2 tan⁻¹ x = sin⁻¹[2x/(1+x²)] = cos⁻¹[(1-x²)/(1+x²)] = tan⁻¹[2x/(1-x²)]"
        ),
        JeeFormula(
            id = "m_lim_01",
            subject = "Mathematics",
            chapter = "Calculus",
            title = "Limits & L'Hopital",
            equation = "lim(x→0) (sin x / x) = 1  |  lim(x→0) [(e^x - 1)/x] = 1  |  lim(x→0) [(1 + x)^(1/x)] = e",
            description = "L'Hôpital's Rule applies to 0/0 and ∞/∞: lim f(x)/g(x) = lim f'(x)/g'(x).",
            tip = "Standard limit 1^∞: lim [f(x)]^g(x) = e^[lim g(x)(f(x) - 1)]"
        ),
        JeeFormula(
            id = "m_diff_01",
            subject = "Mathematics",
            chapter = "Calculus",
            title = "Differentiation & Derivatives",
            equation = "d/dx [u/v] = (v u' - u v') / v²  |  d/dx [f(g(x))] = f'(g(x)) g'(x)  (Chain Rule)",
            description = "Tangents: Equation of tangent to y = f(x) at (x0, y0) is y - y0 = f'(x0)(x - x0).",
            tip = "Normal slope m_N = -1 / f'(x0). Condition for orthogonal curves: m1 · m2 = -1"
        ),
        JeeFormula(
            id = "m_int_01",
            subject = "Mathematics",
            chapter = "Calculus",
            title = "Integration Shortcuts & King's Rule",
            equation = "King's Property: ∫_a^b f(x) dx = ∫_a^b f(a + b - x) dx",
            description = "Leibniz Rule: d/dx [∫_u(x)^v(x) f(t) dt] = f(v(x)) v'(x) - f(u(x)) u'(x).",
            tip = "Integration by parts: ∫ u v dx = u ∫ v dx - ∫ [u' (∫ v dx)] dx (ILATE rule)"
        ),
        JeeFormula(
            id = "m_line_01",
            subject = "Mathematics",
            chapter = "Coordinate Geometry",
            title = "Straight Lines & Distances",
            equation = "d = |a x1 + b y1 + c| / √(a² + b²)  |  Angle: tan θ = |(m1 - m2) / (1 + m1 m2)|",
            description = "Distance between parallel lines: d = |c1 - c2| / √(a² + b²).",
            tip = "Foot of perpendicular from (x1, y1) to ax + by + c = 0: (x - x1)/a = (y - y1)/b = -(ax1 + by1 + c)/(a² + b²)"
        ),
        JeeFormula(
            id = "m_circ_01",
            subject = "Mathematics",
            chapter = "Coordinate Geometry",
            title = "Circles & Tangents",
            equation = "x² + y² + 2gx + 2fy + c = 0  |  Center (-g, -f), Radius R = √(g² + f² - c)",
            description = "Tangent at (x1, y1): x x1 + y y1 + g(x + x1) + f(y + y1) + c = 0.",
            tip = "Condition of tangency for y = mx + c to x² + y² = a² is c² = a²(1 + m²)"
        ),
        JeeFormula(
            id = "m_conic_01",
            subject = "Mathematics",
            chapter = "Coordinate Geometry",
            title = "Conic Sections (Parabola, Ellipse, Hyperbola)",
            equation = "Parabola: y² = 4ax, Tangent: y = mx + a/m  |  Ellipse: x²/a² + y²/b² = 1, e = √(1 - b²/a²)",
            description = "Hyperbola: x²/a² - y²/b² = 1, e = √(1 + b²/a²). Rectangular hyperbola: e = √2.",
            tip = "Director circle: Parabola is directrix x = -a; Ellipse is x² + y² = a² + b²; Hyperbola is x² + y² = a² - b²"
        ),
        JeeFormula(
            id = "m_vec_01",
            subject = "Mathematics",
            chapter = "Vectors & 3D",
            title = "Dot, Cross & Triple Products",
            equation = "a · b = |a||b| cos θ  |  |a × b| = |a||b| sin θ  |  [a b c] = a · (b × c)",
            description = "Scalar Triple Product represents volume of parallelepiped. [a b c] = 0 means coplanar.",
            tip = "Vector Triple Product: a × (b × c) = (a · c) b - (a · b) c  (BAC-CAB rule)"
        ),
        JeeFormula(
            id = "m_3d_01",
            subject = "Mathematics",
            chapter = "Vectors & 3D",
            title = "Lines & Planes in 3D Space",
            equation = "Line: (x - x1)/a = (y - y1)/b = (z - z1)/c  |  Shortest distance between skew lines d = |(a2 - a1) · (b1 × b2)| / |b1 × b2|",
            description = "Plane: a(x - x1) + b(y - y1) + c(z - z1) = 0. Angle between line and plane: sin θ = |a a1 + b b1 + c c1| / [√(a²+b²+c²) √(a1²+b1²+c1²)].",
            tip = "Distance of point (x0, y0, z0) from plane ax + by + cz + d = 0 is |ax0 + by0 + cz0 + d| / √(a² + b² + c²)"
        ),
        JeeFormula(
            id = "m_prob_01",
            subject = "Mathematics",
            chapter = "Probability & Statistics",
            title = "Probability & Bayes' Theorem",
            equation = "P(A|B) = P(A ∩ B) / P(B)  |  Bayes: P(E_i|A) = [P(E_i) P(A|E_i)] / ∑ [P(E_k) P(A|E_k)]",
            description = "Binomial Distribution: P(X = r) = nCr p^r q^(n-r), Mean = np, Variance = npq.",
            tip = "Variance σ² = (1/n) ∑ x_i² - (x̄)². Standard Deviation σ = √(Variance)"
        )
    )
}
